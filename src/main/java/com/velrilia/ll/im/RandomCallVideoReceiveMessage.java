/*
 * Defines an IM message with a single text field, registered as MJ:RandomCallVideoReceiveMsg with
 * the STATUS flag. encode writes the text as UTF-8 JSON for the wire and the byte[] constructor
 * reverses it on receipt. writeToParcel and the Parcel constructor, the latter invoked by CREATOR,
 * carry the same text across a Parcel. Only text travels in either form, so a new field must be
 * handled in all four of those methods.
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
 * 收到随机视频来电（状态消息，不存储）
 */
@MessageTag(value = "MJ:RandomCallVideoReceiveMsg", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class RandomCallVideoReceiveMessage extends MessageContent {

    private static final String TAG = "RandomCallVideoReceiveMessage";
    private String text;

    public RandomCallVideoReceiveMessage() {
    }

    /**
     * Returns a message with null text; set it with setText before encoding.
     */
    public static RandomCallVideoReceiveMessage obtain() {
        return new RandomCallVideoReceiveMessage();
    }

    /**
     * Only "text" goes into the UTF-8 JSON body; a null text gives "{}".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The byte[] constructor decodes with Gson, which binds JSON keys to field names, so
            // this key has to match the text field.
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

    public RandomCallVideoReceiveMessage(byte[] data) {
        // A null payload gives a message with null text instead of an exception.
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
        // jsonStr is still null only when decoding the bytes failed above.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        RandomCallVideoReceiveMessage decoded = null;
        try {
            // Gson builds a throwaway instance through the public no-arg constructor; malformed
            // JSON throws a RuntimeException that is logged, so text stays null.
            decoded = GsonUtils.fromJson(jsonStr, RandomCallVideoReceiveMessage.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        // decoded is null after a failure or for the JSON literal null; {} decodes to an instance
        // with null text.
        if (decoded != null) {
            setText(decoded.getText());
        }
    }

    /**
     * Reads the one string writeToParcel writes.
     */
    public RandomCallVideoReceiveMessage(Parcel in) {
        // A field added to writeToParcel needs a matching read here at the same position, or later
        // reads shift.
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

    public static final Parcelable.Creator<RandomCallVideoReceiveMessage> CREATOR = new Parcelable.Creator<RandomCallVideoReceiveMessage>() {

        @Override
        public RandomCallVideoReceiveMessage createFromParcel(Parcel source) {
            return new RandomCallVideoReceiveMessage(source);
        }

        @Override
        public RandomCallVideoReceiveMessage[] newArray(int size) {
            return new RandomCallVideoReceiveMessage[size];
        }
    };
}
