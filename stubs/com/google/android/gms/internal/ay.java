/*
 * Stand-in for a Play Services data class (not served): the fields and constructor that AyCreator
 * uses, Parcelable through it.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.valbetia.AyCreator;

public final class ay implements Parcelable {

    public static final AyCreator CREATOR = new AyCreator();

    public final int ˊ;
    public final String ˋ;
    public final int ˎ;
    public final int ˏ;
    public final boolean ᐝ;
    public final int ʻ;
    public final int ʼ;
    public final ay[] ʽ;

    public ay(int id, String name, int number, int version, boolean enabled, int level, int mode, ay[] children) {
        ˊ = id;
        ˋ = name;
        ˎ = number;
        ˏ = version;
        ᐝ = enabled;
        ʻ = level;
        ʼ = mode;
        ʽ = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AyCreator.writeAyToParcel(this, parcel, flags);
    }
}
