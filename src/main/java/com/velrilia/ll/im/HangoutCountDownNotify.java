/*
 * Models a countdown display message made of a text and an integer duration. The byte-array
 * constructor decodes received UTF-8 JSON through Gson and copies both values into this instance.
 * The Parcel constructor reads back what writeToParcel wrote, text before duration.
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

@SuppressLint("ParcelCreator")
@MessageTag(flag = 16, value = "MJ:HangoutCountDown")

/**
 * 倒计时展示
 */
public class HangoutCountDownNotify extends MessageContent {
    /**
     * Tag for errors logged while decoding a payload.
     */
    private static final String TAG = "HangoutCountDownNotify";

    public HangoutCountDownNotify() {
    }

    /**
     * Returns an empty instance with null text and duration 0.
     */
    public static HangoutCountDownNotify obtain() {
        return new HangoutCountDownNotify();
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * Text is written before duration. Changing this order without changing the Parcel constructor
     * would make it read a string where an int was written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, duration);
    }

    public static final Parcelable.Creator<HangoutCountDownNotify> CREATOR = new Creator<HangoutCountDownNotify>() {

        @Override
        public HangoutCountDownNotify[] newArray(int size) {
            return new HangoutCountDownNotify[size];
        }

        @Override
        public HangoutCountDownNotify createFromParcel(Parcel source) {
            return new HangoutCountDownNotify(source);
        }
    };

    /**
     * A payload such as {"text":"go","duration":30} sets text to go and duration to 30; a missing
     * duration key leaves it at 0. Null input or a parse error is only logged, and the instance
     * stays empty.
     */
    public HangoutCountDownNotify(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        HangoutCountDownNotify hangoutCountDownNotify = null;
        try {
            hangoutCountDownNotify = GsonUtils.fromJson(jsonStr, HangoutCountDownNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        // Copies values only when Gson returned an object, so a failed decode leaves both fields
        // at their defaults.
        if (hangoutCountDownNotify != null) {
            setText(hangoutCountDownNotify.getText());
            setDuration(hangoutCountDownNotify.getDuration());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in write order: the string first, then the int.
     */
    public HangoutCountDownNotify(Parcel parcel) {
        setText(ParcelUtils.readFromParcel(parcel));
        setDuration(ParcelUtils.readIntFromParcel(parcel));
    }


    private String text;

    private int duration;


    public int getDuration() {
        return duration;
    }


    public String getText() {
        return text;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }


    public void setText(String text) {
        this.text = text;
    }

}
