/*
 * Round-trips the ay and dv parcelables, and parcel bytes built by hand, through AyCreator and
 * dv.CREATOR, and checks that every field comes back with nulls kept. Each test writes into a
 * fresh Parcel, rewinds it to position 0 and then reads, because reading starts at the current
 * data position. withUnknownField lays out an object one int at a time, so the reader can be
 * tested on a field it does not know and on a declared size that is too small.
 */
package app.valbetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.internal.ay;
import com.google.android.gms.internal.dv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static ay roundTrip(ay value) {
        Parcel parcel = Parcel.obtain();
        AyCreator.writeAyToParcel(value, parcel, 0);
        parcel.setDataPosition(0);
        return AyCreator.readAyFromParcel(parcel);
    }

    @Test
    public void ayWithNestedChildrenComesBack() {
        ay leaf = new ay(3, "leaf", 30, 1, false, 2, 0, null);
        // The children array holds a null slot and the leaf has null children, so both a null
        // array and a null element must survive the trip.
        ay read = roundTrip(new ay(1, "root", 10, 2, true, 5, 7, new ay[] { leaf, null }));
        assertEquals(1, read.ˊ);
        assertEquals("root", read.ˋ);
        assertEquals(10, read.ˎ);
        assertEquals(2, read.ˏ);
        assertTrue(read.ᐝ);
        assertEquals(5, read.ʻ);
        assertEquals(7, read.ʼ);
        assertEquals(2, read.ʽ.length);
        assertEquals("leaf", read.ʽ[0].ˋ);
        assertEquals(30, read.ʽ[0].ˎ);
        assertNull(read.ʽ[0].ʽ);
        assertNull(read.ʽ[1]);

        // This time the outer object itself has a null name and null children.
        ay bare = roundTrip(new ay(4, null, 0, 0, false, 0, 0, null));
        assertEquals(4, bare.ˊ);
        assertNull(bare.ˋ);
        assertNull(bare.ʽ);
    }

    @Test
    public void dvCarriesItsFourObjects() {
        Object first = new Object();
        Object fourth = "four";
        // Each object goes in wrapped as a binder; assertSame below shows that the same instance
        // comes back, not a copy, and wrap(null) comes back as null.
        dv value = new dv(9, ParcelBinders.wrap(first).asBinder(), ParcelBinders.wrap(2).asBinder(),
                ParcelBinders.wrap(null).asBinder(), ParcelBinders.wrap(fourth).asBinder());
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        dv read = (dv) dv.CREATOR.createFromParcel(parcel);
        assertEquals(9, read.ˊ);
        assertSame(first, read.ˋ);
        assertEquals(2, read.ˎ);
        assertNull(read.ˏ);
        assertSame(fourth, read.ᐝ);
    }

    /** An object with field 1 (an int), an unknown field 99 of 8 bytes, then field 2 (a string). */
    private static Parcel withUnknownField(int declaredSize) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        // 262145 is (4 << 16) | 1, the same layout as the header two lines down: field 1 with 4
        // bytes, whose value 6 follows.
        parcel.writeInt(262145);
        parcel.writeInt(6);
        parcel.writeInt((8 << 16) | 99);
        parcel.writeLong(12345L);
        ParcelHelper.writeString(parcel, 2, "after");
        int end = parcel.dataPosition();
        // Writes the size into the slot at offset 4; with -1 it becomes end - 8, the bytes after
        // the two leading ints, so the object covers exactly what was written.
        parcel.setDataPosition(4);
        parcel.writeInt(declaredSize < 0 ? end - 8 : declaredSize);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void unknownFieldIsSkippedAndOverrunIsRejected() {
        // Field 99 is skipped by its 8-byte size, so field 1 lands in ˊ and field 2 in ˋ.
        ay read = AyCreator.readAyFromParcel(withUnknownField(-1));
        assertEquals(6, read.ˊ);
        assertEquals("after", read.ˋ);

        try {
            // A declared size of 12 makes the object end at 8 + 12 = 20, where field 99's header
            // ends, so skipping its 8 bytes would run on to 28, past the end.
            AyCreator.readAyFromParcel(withUnknownField(12));
            fail("a field past the object's end was read");
        } catch (ParcelReadException expected) {
            assertTrue(expected.getMessage().startsWith("Overread allowed size end=20"));
        }
    }
}
