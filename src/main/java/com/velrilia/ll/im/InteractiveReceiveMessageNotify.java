/*
 * Rong IM message content with a text, an image URI and a time string. encode serializes these
 * into UTF-8 JSON using the field names as keys, and the byte-array constructor parses that shape
 * back through Gson into a temporary instance whose values are copied over. Parcel transfer writes
 * and reads the same three strings in the order text, imgUri, time.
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

/**
 * 交互消息
 */
@MessageTag(flag = 1, value = "MJ:FriendCircleNotify")
public class InteractiveReceiveMessageNotify extends MessageContent {
    /**
     * Tag attached to decoding errors sent to RLog.
     */
    private static final String TAG = "InteractiveMessageNotify";

    public InteractiveReceiveMessageNotify() {
    }

    public static InteractiveReceiveMessageNotify obtain() {
        return new InteractiveReceiveMessageNotify();
    }

    /**
     * Lets other classes read the log tag.
     */
    public static String getTAG() {
        return TAG;
    }

    /**
     * Puts each field under its own name in a JSONObject. A null field is dropped because put
     * removes the key, so only text "a" set gives {"text":"a"}, and decoding that restores text
     * while imgUri and time stay null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("text", text);
            jsonObj.put("imgUri", imgUri);
            jsonObj.put("time", time);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }
        // Returns the UTF-8 bytes of the JSON; null is returned only when that conversion throws.
        try {
            String json = jsonObj.toString();
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, imgUri);
        ParcelUtils.writeToParcel(parcel, time);
    }

    public static final Parcelable.Creator<InteractiveReceiveMessageNotify> CREATOR = new Creator<InteractiveReceiveMessageNotify>() {

        @Override
        public InteractiveReceiveMessageNotify[] newArray(int size) {
            return new InteractiveReceiveMessageNotify[size];
        }

        @Override
        public InteractiveReceiveMessageNotify createFromParcel(Parcel source) {
            return new InteractiveReceiveMessageNotify(source);
        }
    };

    /**
     * Parses a received payload. Null data, undecodable text or malformed JSON only produces a log
     * entry, leaving text, imgUri and time null rather than failing the caller.
     */
    public InteractiveReceiveMessageNotify(byte[] data) {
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
        // Gson builds a throwaway instance here; its values are copied into this one only when it
        // is non-null.
        InteractiveReceiveMessageNotify interactiveMessageNotify = null;
        try {
            interactiveMessageNotify = GsonUtils.fromJson(jsonStr, InteractiveReceiveMessageNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (interactiveMessageNotify != null) {
            setImgUri(interactiveMessageNotify.getImgUri());
            setText(interactiveMessageNotify.getText());
            setTime(interactiveMessageNotify.getTime());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional read that must track writeToParcel exactly: text, then imgUri, then time.
     */
    public InteractiveReceiveMessageNotify(Parcel parcel) {
        setText(ParcelUtils.readFromParcel(parcel));
        setImgUri(ParcelUtils.readFromParcel(parcel));
        setTime(ParcelUtils.readFromParcel(parcel));
    }


    private String text;
    private String imgUri;
    private String time;


    public String getImgUri() {
        return imgUri;
    }


    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
