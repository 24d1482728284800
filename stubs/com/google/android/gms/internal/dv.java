/*
 * Stand-in for a Play Services data class (not served): a version and four objects that travel
 * through the parcel as binders, Parcelable through DvCreator.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.valbetia.DvCreator;
import app.valbetia.ParcelBinders;

public final class dv implements Parcelable {

    public static final DvCreator CREATOR = new DvCreator();

    public final int ˊ;
    public final Object ˋ;
    public final Object ˎ;
    public final Object ˏ;
    public final Object ᐝ;

    public dv(int version, IBinder first, IBinder second, IBinder third, IBinder fourth) {
        ˊ = version;
        ˋ = ParcelBinders.unwrap(first);
        ˎ = ParcelBinders.unwrap(second);
        ˏ = ParcelBinders.unwrap(third);
        ᐝ = ParcelBinders.unwrap(fourth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DvCreator.writeDvToParcel(this, parcel);
    }
}
