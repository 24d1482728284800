package app.valbetia;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the fields of a parcelled object. A field header is (size << 16) | id, or
 * 0xFFFF0000 | id with the size in the next int. An object starts with the header -45243 and
 * the size of its body.
 */
public final class ParcelHelper {

    static final int OBJECT_HEADER = -45243;
    private static final int SIZE_FOLLOWS = 0xFFFF0000;

    private ParcelHelper() {
    }

    static int readSize(Parcel parcel, int header) {
        return (header & SIZE_FOLLOWS) == SIZE_FOLLOWS ? parcel.readInt() : (header >> 16) & 0xFFFF;
    }

    /** Reads the object header and its size, and returns the position where the object ends. */
    public static int beginHeader(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != (OBJECT_HEADER & 0xFFFF)) {
            throw new ParcelReadException("Expected object header, got 0x" + Integer.toHexString(header), parcel);
        }
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static void skipUnknown(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Writes a header whose size follows, and returns where that size goes. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(SIZE_FOLLOWS | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes no field, so the reader keeps null. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder != null) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(binder);
            endField(parcel, start);
        }
    }

    /** Writes one element of a typed array, as Parcel.createTypedArray reads it back. */
    public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
    }
}
