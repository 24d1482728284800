package app.valbetia;

import android.app.Fragment;
import android.os.Parcel;

/**
 * The base of the main screen's fragments. It also holds the error that the parcel readers throw.
 */
public class ParcelException extends Fragment {

    /** A parcel that does not hold what its headers say. */
    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }
}
