/*
 * Holds one picture address for the preview library and parcels only that string, so the Parcel
 * constructor and writeToParcel must stay in step.
 */
package com.pridedex.base.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the full-screen previewer, by address; it travels to the preview screen
 * in the Intent.
 */
public class MomentViewInfo implements IThumbViewInfo, Parcelable {

    private final String url;

    public MomentViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads fields in the order writeToParcel writes them; adding a field means changing both.
     */
    protected MomentViewInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * The Parcelable contract requires CREATOR for the system to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MomentViewInfo> CREATOR = new Parcelable.Creator<MomentViewInfo>() {
        @Override
        public MomentViewInfo createFromParcel(Parcel source) {
            return new MomentViewInfo(source);
        }

        @Override
        public MomentViewInfo[] newArray(int size) {
            return new MomentViewInfo[size];
        }
    };
}
