/*
 * Carries one card name through an Android Parcel, so the card can be written into a Parcel and
 * rebuilt from it. The name is the only field that is written and read.
 */
package com.pridedex.interfaces.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The free message/video card carried inside reward IM notices.
 */
public class CouponCardEntity implements Parcelable {
    private String name;

    public CouponCardEntity() {
    }

    /**
     * Reads the name back in the same single-string layout that writeToParcel writes. Any added
     * field must be written and read in both places in the same order.
     */
    protected CouponCardEntity(Parcel in) {
        name = in.readString();
    }

    public static final Creator<CouponCardEntity> CREATOR = new Creator<CouponCardEntity>() {
        @Override
        public CouponCardEntity createFromParcel(Parcel in) {
            return new CouponCardEntity(in);
        }

        @Override
        public CouponCardEntity[] newArray(int size) {
            return new CouponCardEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
