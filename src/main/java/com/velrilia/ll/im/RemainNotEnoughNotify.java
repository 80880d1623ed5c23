/*
 * Holds a single text field for the IM message tagged "MJ:RemainNotEnough". The byte-array
 * constructor decodes UTF-8 JSON, lets Gson fill a temporary instance and copies its text across.
 * writeToParcel and the Parcel constructor carry that one string through a Parcel. A null array, a
 * decoding error or bad JSON is logged and leaves the text null.
 */
package com.velrilia.ll.im;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.blankj.utilcode.util.GsonUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.STATUS, value = "MJ:RemainNotEnough")
@SuppressLint("ParcelCreator")
public class RemainNotEnoughNotify extends MessageContent {
    private static final String TAG = "RemainNotEnoughNotify";

    private String text;

    public RemainNotEnoughNotify() {

    }



    /**
     * Example: {"text":"low"} sets text to "low". JSON without a "text" key, or the literal null,
     * ends with text null.
     */
    public RemainNotEnoughNotify(byte[] data) {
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

        // Can be null only if the UTF-8 conversion threw.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        RemainNotEnoughNotify model = null;
        try {
            // Gson fills a separate instance of this type, and only its text is copied.
            model = GsonUtils.fromJson(jsonStr, RemainNotEnoughNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }

        if (model != null) {
            setText(model.getText());
        }
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public RemainNotEnoughNotify(Parcel in) {
        text = ParcelUtils.readFromParcel(in);
    }


    public static RemainNotEnoughNotify obtain() {
        return new RemainNotEnoughNotify();
    }

    public static final Creator<RemainNotEnoughNotify> CREATOR = new Creator<RemainNotEnoughNotify>() {

        @Override
        public RemainNotEnoughNotify[] newArray(int size) {
            return new RemainNotEnoughNotify[size];
        }

        @Override
        public RemainNotEnoughNotify createFromParcel(Parcel source) {
            return new RemainNotEnoughNotify(source);
        }
    };

    @Override
    public byte[] encode() {
        return null;
    }



    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sole Parcel value, matching the single read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, text);
    }

}
