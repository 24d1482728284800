/*
 * Reads and writes a dv in a parcel as a length-prefixed object of five fields: an int with id 1
 * and binders with ids 2 to 5. The reader loops over field headers until the end offset, skips ids
 * it does not know, and throws ParcelReadException unless the position lands exactly on that end.
 * The writer writes the fields in id order and fills in the length afterwards.
 */
package app.valbetia;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.dv;

public final class DvCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value from beginHeader serves as the position where this object's fields end.
        int end = ParcelHelper.beginHeader(parcel);
        int version = 0;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        IBinder thirdBinder = null;
        IBinder fourthBinder = null;
        // Fields may arrive in any order, and one that never arrives keeps its default of 0 or
        // null.
        do {
            if (parcel.dataPosition() >= end) {
                break;
            }
            int header = parcel.readInt();
            switch (header & 0xffff) {
                case 1:
                    ParcelHelper.checkSize(parcel, header, 4);
                    version = parcel.readInt();
                    break;
                case 2:
                    firstBinder = ParcelHelper.readBinder(parcel, header);
                    break;
                case 3:
                    secondBinder = ParcelHelper.readBinder(parcel, header);
                    break;
                case 4:
                    thirdBinder = ParcelHelper.readBinder(parcel, header);
                    break;
                case 5:
                    fourthBinder = ParcelHelper.readBinder(parcel, header);
                    break;
                default:
                    ParcelHelper.skipUnknown(parcel, header);
                    break;
            }
        } while (true);
        // The loop exits only at or past end, so a mismatch means the last field ran beyond the
        // declared length.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        } else {
            return new dv(version, firstBinder, secondBinder, thirdBinder, fourthBinder);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new dv[size];
    }

    public static void writeDvToParcel(dv dvData, Parcel parcel) {
        // Object header; the size placeholder is patched once the body is written
        parcel.writeInt(ParcelHelper.OBJECT_HEADER);
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int version = dvData.ˊ;
        // 262145 packs size 4 in the upper half and field id 1 in the lower, matching the reader's
        // checkSize of 4 for an int.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        // Each binder field passes through ParcelBinders.wrap and asBinder before writeBinder,
        // with ids 2 to 5 matching the reader's cases.
        ParcelHelper.writeBinder(parcel, 2, ParcelBinders.wrap(dvData.ˋ).asBinder());
        ParcelHelper.writeBinder(parcel, 3, ParcelBinders.wrap(dvData.ˎ).asBinder());
        ParcelHelper.writeBinder(parcel, 4, ParcelBinders.wrap(dvData.ˏ).asBinder());
        ParcelHelper.writeBinder(parcel, 5, ParcelBinders.wrap(dvData.ᐝ).asBinder());
        int end = parcel.dataPosition();
        int length = end - start;
        // Returns to the placeholder to write the body length, then back to end so later writes
        // append after this object.
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(length);
        parcel.setDataPosition(end);
    }

}
