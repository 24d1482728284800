/*
 * Converts an ay to and from a Parcel as a length-prefixed block of tagged fields: ints with ids
 * 1, 3, 4, 6 and 7, a string with id 2, a boolean stored as an int with id 5, and a typed array of
 * nested ay with id 8. readAyFromParcel reads field headers up to the end offset from beginHeader,
 * accepting fields in any order and skipping unknown ids. writeAyToParcel writes ids 1 to 8 in
 * order and fills in the block length afterwards. The Parcelable.Creator methods delegate to the
 * reader and allocate arrays.
 */
package app.valbetia;

import android.os.Parcel;

import com.google.android.gms.internal.ay;

public final class AyCreator implements android.os.Parcelable.Creator {

    public static ay readAyFromParcel(Parcel parcel) {
        int end = ParcelHelper.beginHeader(parcel);
        // Fields absent from the parcel keep these defaults, so a block holding only id 2 yields
        // zeros, false and null children.
        int id = 0;
        String name = null;
        int number = 0;
        int version = 0;
        boolean enabled = false;
        int level = 0;
        int mode = 0;
        ay[] children = null;
        fields : while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the field id; the high 16 bits carry the size,
            // as described below.
            switch (0xFFFF & header) {
                default: {
                    ParcelHelper.skipUnknown(parcel, header);
                    continue fields;
                }
                case 1: {
                    // checkSize is given 4, the byte width of an int, for every int field,
                    // including the boolean.
                    ParcelHelper.checkSize(parcel, header, 4);
                    id = parcel.readInt();
                    continue fields;
                }
                case 2: {
                    name = ParcelHelper.readString(parcel, header);
                    continue fields;
                }
                case 3: {
                    ParcelHelper.checkSize(parcel, header, 4);
                    number = parcel.readInt();
                    continue fields;
                }
                case 4: {
                    ParcelHelper.checkSize(parcel, header, 4);
                    version = parcel.readInt();
                    continue fields;
                }
                case 5: {
                    ParcelHelper.checkSize(parcel, header, 4);
                    enabled = parcel.readInt() != 0;
                    continue fields;
                }
                case 6: {
                    ParcelHelper.checkSize(parcel, header, 4);
                    level = parcel.readInt();
                    continue fields;
                }
                case 7: {
                    ParcelHelper.checkSize(parcel, header, 4);
                    mode = parcel.readInt();
                    continue fields;
                }
                // Only case 8 falls out of the switch; every other case continues the loop, so the
                // code after the switch runs for field 8 alone.
                case 8: 
            }
            // Field 8: typed array of nested entries; size is in the header or the next int
            // If the upper half is 0xFFFF, the size is in the next int; otherwise the size is
            // header >> 16. For example, 262145 gives size 4 for field 1.
            int size = ParcelHelper.readSize(parcel, header);
            int start = parcel.dataPosition();
            // An empty field gives null rather than an empty array.
            children = size == 0 ? null : (ay[]) parcel.createTypedArray(ay.CREATOR);
            // Jumping to start plus size puts the position at the field's end, whatever
            // createTypedArray consumed.
            parcel.setDataPosition(start + size);
        }
        // The loop stops once the position reaches end, so a mismatch here means the last field
        // ran past the block's declared length.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new ay(id, name, number, version, enabled, level, mode, children);
    }

    public static void writeAyToParcel(ay data, Parcel parcel, int flags) {
        // The size slot is written as 0 and patched at the end, once the body length is known.
        parcel.writeInt(ParcelHelper.OBJECT_HEADER);
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int id = data.ˊ;
        // 262145 is size 4 in the upper half and id 1 in the lower; ids 3 to 7 below follow the
        // same form, 262147 to 262151.
        parcel.writeInt(262145);
        parcel.writeInt(id);
        ParcelHelper.writeString(parcel, 2, data.ˋ);
        int number = data.ˎ;
        parcel.writeInt(262147);
        parcel.writeInt(number);
        int version = data.ˏ;
        parcel.writeInt(262148);
        parcel.writeInt(version);
        boolean enabled = data.ᐝ;
        parcel.writeInt(262149);
        // The boolean goes out as 1 or 0, which the reader maps back through != 0.
        parcel.writeInt(enabled ? 1 : 0);
        int level = data.ʻ;
        parcel.writeInt(262150);
        parcel.writeInt(level);
        int mode = data.ʼ;
        parcel.writeInt(262151);
        parcel.writeInt(mode);
        ay[] children = data.ʽ;
        // A null array writes no field 8 at all, so the reader leaves children null.
        if (children != null) {
            // -65528 has 0xFFFF in its upper half and 8 in its lower, so the reader takes the size
            // from the int that follows, patched below.
            parcel.writeInt(-65528);
            int arraySizePosition = parcel.dataPosition();
            parcel.writeInt(0);
            int arrayStart = parcel.dataPosition();
            int count = children.length;
            // The element count comes before the elements, which is the order createTypedArray
            // reads them on the other side.
            parcel.writeInt(count);
            for (int i = 0; i < count; ++i) {
                ay child = children[i];
                if (child == null) {
                    // A 0 in place of an element marks a null entry, which createTypedArray reads
                    // back as null.
                    parcel.writeInt(0);
                    continue;
                }
                ParcelHelper.writeParcelable(parcel, child, flags);
            }
            int arrayEnd = parcel.dataPosition();
            int arrayLength = arrayEnd - arrayStart;
            // The array length excludes its own size slot because arrayStart is taken after it;
            // the outer block length below works the same way.
            parcel.setDataPosition(arraySizePosition);
            parcel.writeInt(arrayLength);
            parcel.setDataPosition(arrayEnd);
        }
        int end = parcel.dataPosition();
        int length = end - start;
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(length);
        // Restoring end lets later writes append after this block instead of overwriting it.
        parcel.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return AyCreator.readAyFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ay[size];
    }
}
