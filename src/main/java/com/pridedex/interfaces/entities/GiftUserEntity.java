/*
 * Implements Parcelable with nothing written and nothing read, so a round trip through a Parcel
 * always yields a fresh empty instance.
 */
package com.pridedex.interfaces.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sender or receiver carried inside gift IM messages.
 */
public class GiftUserEntity implements Parcelable {
    public GiftUserEntity() {
    }

    protected GiftUserEntity(Parcel in) {
    }

    public static final Creator<GiftUserEntity> CREATOR = new Creator<GiftUserEntity>() {
        @Override
        public GiftUserEntity createFromParcel(Parcel in) {
            return new GiftUserEntity(in);
        }

        @Override
        public GiftUserEntity[] newArray(int size) {
            return new GiftUserEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor that reads nothing. Any field written here must be
     * read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
