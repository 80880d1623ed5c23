/*
 * Defines an IM message with a single text field, tagged MJ:MissedVideoMsg with ISCOUNTED, the
 * flag for messages that are stored and counted as unread. encode turns the text into UTF-8 JSON
 * and the byte[] constructor reverses it; writeToParcel and the Parcel constructor, reached
 * through CREATOR, move the same text through a Parcel. A new field must be added to all four of
 * those methods.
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
 * 未接视频通话，MissedVideoMsgProvider 显示
 */
@MessageTag(value = "MJ:MissedVideoMsg", flag = MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class MissedVideoMsgRequest extends MessageContent {

    private static final String TAG = "MissedVideoMsgRequest";
    private String text;

    public MissedVideoMsgRequest() {
    }

    /**
     * Gives a blank message; text is null until setText is called.
     */
    public static MissedVideoMsgRequest obtain() {
        return new MissedVideoMsgRequest();
    }

    /**
     * Only "text" goes into the UTF-8 JSON body; a null text gives "{}".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Gson in the byte[] constructor maps JSON keys onto field names, so this key has to
            // stay "text".
            jsonObj.put("text", text);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException, " + e.getMessage());
        }
        try {
            // For example, text "hi" gives the 13 bytes of {"text":"hi"}, which the byte[]
            // constructor turns back into "hi".
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public MissedVideoMsgRequest(byte[] data) {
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
        // A charset failure leaves jsonStr null, and this check turns that into an early return
        // with text unset.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        MissedVideoMsgRequest decoded = null;
        try {
            // Gson builds a spare instance and only its text is kept; bad JSON raises a
            // RuntimeException that is logged, leaving text null.
            decoded = GsonUtils.fromJson(jsonStr, MissedVideoMsgRequest.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        // Null here covers both a failed parse and the JSON literal null.
        if (decoded != null) {
            setText(decoded.getText());
        }
    }

    /**
     * Reads the one string writeToParcel writes.
     */
    public MissedVideoMsgRequest(Parcel in) {
        // Reads in the order writeToParcel writes, so both must change together.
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

    public static final Parcelable.Creator<MissedVideoMsgRequest> CREATOR = new Parcelable.Creator<MissedVideoMsgRequest>() {

        @Override
        public MissedVideoMsgRequest createFromParcel(Parcel source) {
            return new MissedVideoMsgRequest(source);
        }

        @Override
        public MissedVideoMsgRequest[] newArray(int size) {
            return new MissedVideoMsgRequest[size];
        }
    };
}
