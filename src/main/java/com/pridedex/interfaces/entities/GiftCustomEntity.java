/*
 * Carries a gift's name and image through an Android Parcel as two strings, so the gift can be
 * written into a Parcel and rebuilt from it.
 */
package com.pridedex.interfaces.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gift carried inside gift IM messages.
 */
public class GiftCustomEntity implements Parcelable {
    private String gift_name;
    private String gift_img;

    public GiftCustomEntity() {
    }

    /**
     * Reads gift_name and then gift_img, in the same order that writeToParcel writes them. Parcel
     * strings are read by position, so changing the order on only one side would swap the two
     * values on the way back.
     */
    protected GiftCustomEntity(Parcel in) {
        gift_name = in.readString();
        gift_img = in.readString();
    }

    public static final Creator<GiftCustomEntity> CREATOR = new Creator<GiftCustomEntity>() {
        @Override
        public GiftCustomEntity createFromParcel(Parcel in) {
            return new GiftCustomEntity(in);
        }

        @Override
        public GiftCustomEntity[] newArray(int size) {
            return new GiftCustomEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gift_name);
        dest.writeString(gift_img);
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }
}
