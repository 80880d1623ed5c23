/*
 * Defines an IM message with a single text field, registered as MJ:LookedMeUnreadMsg with the
 * STATUS flag. encode writes the text as UTF-8 JSON and the byte[] constructor reads it back,
 * while writeToParcel and the Parcel constructor, reached through CREATOR, carry the same text
 * across a Parcel. Only text travels either way, so a new field needs handling in encode, the
 * byte[] constructor, writeToParcel and the Parcel constructor.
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

/**
 * 谁看过我未读提醒（状态消息，不存储）
 */
@MessageTag(value = "MJ:LookedMeUnreadMsg", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class LookedMeUnreadNotify extends MessageContent {

    private static final String TAG = "LookedMeUnreadNotify";
    private String text;

    public LookedMeUnreadNotify() {
    }

    /**
     * Returns an empty message whose text stays null until setText.
     */
    public static LookedMeUnreadNotify obtain() {
        return new LookedMeUnreadNotify();
    }

    /**
     * Only "text" goes into the UTF-8 JSON body; a null text gives "{}".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The key must equal the field name, because the byte[] constructor reads it back with
            // Gson, which matches keys to field names.
            jsonObj.put("text", text);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException, " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public LookedMeUnreadNotify(byte[] data) {
        // A null payload yields a message with null text instead of an exception.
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
        LookedMeUnreadNotify decoded = null;
        try {
            // Gson fills a throwaway instance through the public no-arg constructor; malformed
            // JSON throws a RuntimeException that is logged, so text stays null.
            decoded = GsonUtils.fromJson(jsonStr, LookedMeUnreadNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        // decoded is also null for the JSON literal null; a payload without "text", such as {},
        // decodes but gives null text.
        if (decoded != null) {
            setText(decoded.getText());
        }
    }

    /**
     * Reads the one string writeToParcel writes.
     */
    public LookedMeUnreadNotify(Parcel in) {
        // A field added to writeToParcel needs a matching read here in the same position.
        setText(ParcelUtils.readFromParcel(in));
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
        ParcelUtils.writeToParcel(dest, text);
    }

    public static final Parcelable.Creator<LookedMeUnreadNotify> CREATOR = new Parcelable.Creator<LookedMeUnreadNotify>() {

        @Override
        public LookedMeUnreadNotify createFromParcel(Parcel source) {
            return new LookedMeUnreadNotify(source);
        }

        @Override
        public LookedMeUnreadNotify[] newArray(int size) {
            return new LookedMeUnreadNotify[size];
        }
    };
}
