/*
 * Carries one text string as an IM message content type, registered with the IM library under the
 * tag on the class. Outgoing messages go through encode as a UTF-8 JSON object with a single
 * "text" key. Incoming bytes go through the byte-array constructor, which reads that JSON back
 * with Gson. Inside the app the message moves as a Parcel, so writeToParcel and the Parcel
 * constructor must handle the same single string.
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
 * 提醒消息
 */
@MessageTag(value = "MJ:RemindMsg", flag = MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class RemindMessage extends MessageContent {
    private static final String TAG = "RemindMessage";
    public RemindMessage() {
    }

    /**
     * Builds {"text": ...} and returns its UTF-8 bytes. A null text leaves the key out, because
     * JSONObject.put with a null value removes the mapping, so the result is "{}".
     */
    @Override
    public byte[] encode() {
        final JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("text", text);
        } catch (final JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encode. Gson fills a throwaway RemindMessage from the JSON and only its text is
     * copied over. On null data or a parse failure, text stays null and nothing is thrown.
     */
    public RemindMessage(final byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        final String jsonStr;
        String ljsonStr;
        try {
            // Every Java runtime must support UTF-8, so this catch branch is not expected to run.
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
        RemindMessage model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, RemindMessage.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setText(model.getText());
        }
    }

    /**
     * Reads the one string that writeToParcel writes. Adding a field means changing both methods
     * in the same order.
     */
    public RemindMessage(final Parcel in) {
        setText(ParcelUtils.readFromParcel(in));
    }

    public static RemindMessage obtain() {
        return new RemindMessage();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    private String text;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, text);
    }

    public static final Parcelable.Creator<RemindMessage> CREATOR = new Parcelable.Creator<RemindMessage>() {

        @Override
        public RemindMessage createFromParcel(final Parcel source) {
            return new RemindMessage(source);
        }

        @Override
        public RemindMessage[] newArray(final int size) {
            return new RemindMessage[size];
        }
    };

}
