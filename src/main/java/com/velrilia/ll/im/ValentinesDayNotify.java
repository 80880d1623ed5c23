/*
 * Receive-only message type carrying one integer, level, which the IM library stores as the class
 * flag directs. Gson reads incoming JSON bytes into a temporary instance and its level is copied
 * over; encode returns null. Between components the object is flattened to a Parcel as a single
 * int, written by writeToParcel and read back by the Parcel constructor.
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
 * 情人节信息
 */
@MessageTag(value = "MJ:ValentineTips", flag = MessageTag.ISPERSISTED)
@SuppressLint("ParcelCreator")
public class ValentinesDayNotify extends MessageContent {
    private static final String TAG = "ValentinesDayNotify";

    public ValentinesDayNotify() {
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * Expects JSON such as {"level":2}, which gives getLevel() == 2. A missing key, null data or a
     * parse error leaves level at the int default of 0.
     */
    public ValentinesDayNotify(final byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        final String jsonStr;
        String lJsonStr;
        try {
            lJsonStr = new String(data, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            lJsonStr = null;
        }
        jsonStr = lJsonStr;
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        ValentinesDayNotify model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, ValentinesDayNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setLevel(model.getLevel());
        }
    }

    public ValentinesDayNotify(final Parcel in) {
        // Reads an int to match the int written in writeToParcel; the two must stay in step.
        setLevel(ParcelUtils.readIntFromParcel(in));
    }

    public static ValentinesDayNotify obtain() {
        return new ValentinesDayNotify();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    private int level;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, level);
    }

    public static final Parcelable.Creator<ValentinesDayNotify> CREATOR = new Parcelable.Creator<ValentinesDayNotify>() {

        @Override
        public ValentinesDayNotify createFromParcel(final Parcel source) {
            return new ValentinesDayNotify(source);
        }

        @Override
        public ValentinesDayNotify[] newArray(final int size) {
            return new ValentinesDayNotify[size];
        }
    };

}
