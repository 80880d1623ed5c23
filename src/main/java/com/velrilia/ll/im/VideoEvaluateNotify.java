/*
 * Receive-only message type holding femaleId, rcRoom and countDown. It is filled from incoming
 * JSON and passed around as a Parcel. The byte-array constructor has Gson read the JSON into a
 * temporary instance and copies all three fields. encode returns null, so this type sends nothing.
 * writeToParcel and the Parcel constructor share a fixed field order: femaleId, rcRoom, then
 * countDown.
 */
package com.velrilia.ll.im;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 视频评价通知
 */
@MessageTag(value = "MJ:VideoEvaluate", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class VideoEvaluateNotify extends MessageContent {
    private static final String TAG = "VideoEvaluateNotify";

    public VideoEvaluateNotify() {
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * This order is the contract for the Parcel constructor below: two strings, then one int.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, femaleId);
        ParcelUtils.writeToParcel(dest, rcRoom);
        ParcelUtils.writeToParcel(dest, countDown);
    }

    /**
     * Gson matches JSON keys to the private field names. For example,
     * {"femaleId":"a","rcRoom":"b","countDown":15} sets those three values. Absent keys leave null
     * or 0. Any failure is logged and every field keeps its default.
     */
    public VideoEvaluateNotify(final byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        final String jsonStr;
        String ljsonStr;
        try {
            ljsonStr = new String(data, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            ljsonStr = null;
        }
        jsonStr = ljsonStr;
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        VideoEvaluateNotify model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, VideoEvaluateNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setFemaleId(model.getFemaleId());
            setRcRoom(model.getRcRoom());
            setCountDown(model.getCountDown());
        }
    }

    /**
     * Reads in the same order that writeToParcel writes. Swapping femaleId and rcRoom here would
     * silently exchange their values.
     */
    public VideoEvaluateNotify(final Parcel in) {
        setFemaleId(ParcelUtils.readFromParcel(in));
        setRcRoom(ParcelUtils.readFromParcel(in));
        setCountDown(ParcelUtils.readIntFromParcel(in));
    }

    public static VideoEvaluateNotify obtain() {
        return new VideoEvaluateNotify();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFemaleId() {
        return femaleId;
    }

    public void setFemaleId(final String femaleId) {
        this.femaleId = femaleId;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(final int countDown) {
        this.countDown = countDown;
    }

    /**
     * These field names are the JSON keys that Gson reads, so renaming one changes the accepted
     * format.
     */
    private int countDown;
    private String femaleId;
    private String rcRoom;

    public String getRcRoom() {
        return rcRoom;
    }

    public void setRcRoom(final String rcRoom) {
        this.rcRoom = rcRoom;
    }

    public static final Parcelable.Creator<VideoEvaluateNotify> CREATOR = new Parcelable.Creator<VideoEvaluateNotify>() {

        @Override
        public VideoEvaluateNotify createFromParcel(final Parcel source) {
            return new VideoEvaluateNotify(source);
        }

        @Override
        public VideoEvaluateNotify[] newArray(final int size) {
            return new VideoEvaluateNotify[size];
        }
    };

}
