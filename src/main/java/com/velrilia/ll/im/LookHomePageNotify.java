/*
 * Carries a single string, text, as a Rong IM message. encode writes it as UTF-8 JSON under the
 * key text, and the byte-array constructor reads it back through Gson into a temporary instance
 * before copying it. The Parcel constructor and writeToParcel move just that one string.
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ParcelCreator")
@MessageTag(flag = 1, value = "MJ:LookHomePageMsg")

/**
 * 查看主页
 * text 查看用户的文案
 */
public class LookHomePageNotify extends MessageContent {

    /**
     * Tag for errors logged while decoding.
     */
    private static final String TAG = "LookHomePageNotify";

    public LookHomePageNotify() {
    }

    /**
     * Returns an instance whose text is null until setText is called.
     */
    public static LookHomePageNotify obtain() {
        return new LookHomePageNotify();
    }

    /**
     * Stores text under the key text. If text is null, put removes the key, so the output is {}
     * and decoding it yields null text again.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("text", text);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }
        try {
            String json = jsonObj.toString();
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<LookHomePageNotify> CREATOR = new Creator<LookHomePageNotify>() {

        @Override
        public LookHomePageNotify[] newArray(int size) {
            return new LookHomePageNotify[size];
        }

        @Override
        public LookHomePageNotify createFromParcel(Parcel source) {
            return new LookHomePageNotify(source);
        }
    };

    /**
     * Null data, an undecodable string or unreadable JSON is only logged, and text then stays
     * null.
     */
    public LookHomePageNotify(byte[] data) {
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
        LookHomePageNotify decoded = null;
        try {
            decoded = GsonUtils.fromJson(jsonStr, LookHomePageNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (decoded != null) {
            setText(decoded.getText());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the one string that writeToParcel writes; the single-field layout must stay the same
     * on both sides.
     */
    public LookHomePageNotify(Parcel parcel) {
        setText(ParcelUtils.readFromParcel(parcel));
    }


    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Writes only text, matching what the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, text);
    }
}
