/*
 * Implements Parcelable with no fields, so writing to and reading from a Parcel moves no data and
 * always rebuilds an empty instance.
 */
package com.pridedex.interfaces.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user carried inside relationship-reminder IM messages.
 */
public class NotifyUserEntity implements Parcelable {
    public NotifyUserEntity() {
    }

    protected NotifyUserEntity(Parcel in) {
    }

    public static final Creator<NotifyUserEntity> CREATOR = new Creator<NotifyUserEntity>() {
        @Override
        public NotifyUserEntity createFromParcel(Parcel in) {
            return new NotifyUserEntity(in);
        }

        @Override
        public NotifyUserEntity[] newArray(int size) {
            return new NotifyUserEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor that reads nothing. Any field written here
     * must be read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
