/*
 * Two-way message type for a violation prompt, carrying rcRoomId, message, duration and
 * needEndCall. encode writes the four fields as UTF-8 JSON, using the field names as keys. The
 * byte-array constructor reads the same keys back with Gson, so a message survives an
 * encode/decode round trip. writeToParcel and the Parcel constructor flatten the same fields in
 * one fixed order: two strings, then two ints.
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
 * 违规提醒,needEndCall 表示是否需要结束通话
 */
@MessageTag(value = "MJ:ViolationDialog", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class ViolationNotify extends MessageContent {
    private static final String TAG = "ViolationNotify";
    public ViolationNotify() {
    }

    /**
     * For rcRoomId "r", message "m", duration 30 and needEndCall 1, the result is
     * {"rcRoomId":"r","message":"m","duration":30,"needEndCall":1}. A null string field drops out,
     * because JSONObject.put removes the key for a null value.
     */
    @Override
    public byte[] encode() {
        final JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("rcRoomId", rcRoomId);
            jsonObj.put("message", message);
            jsonObj.put("duration", duration);
            jsonObj.put("needEndCall", needEndCall);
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
     * The Parcel constructor reads rcRoomId, message, duration and needEndCall in exactly this
     * sequence, so the order must not change.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, rcRoomId);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, needEndCall);

    }

    /**
     * A field the JSON does not set keeps its default: null for the strings, 0 for the ints. Null
     * data or a failed parse leaves all four at those defaults.
     */
    public ViolationNotify(final byte[] data) {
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
        ViolationNotify model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, ViolationNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setRcRoomId(model.getRcRoomId());
            setMessage(model.getMessage());
            setDuration(model.getDuration());
            setNeedEndCall(model.getNeedEndCall());
        }

    }

    public ViolationNotify(final Parcel in) {
        setRcRoomId(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setDuration(ParcelUtils.readIntFromParcel(in));
        // needEndCall is an int rather than a boolean, both in the JSON and in the Parcel. The
        // class comment reads it as whether the call must end.
        setNeedEndCall(ParcelUtils.readIntFromParcel(in));
    }

    public static ViolationNotify obtain() {
        return new ViolationNotify();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRcRoomId() {
        return rcRoomId;
    }

    public void setRcRoomId(final String rcRoomId) {
        this.rcRoomId = rcRoomId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public int getNeedEndCall() {
        return needEndCall;
    }

    public void setNeedEndCall(final int needEndCall) {
        this.needEndCall = needEndCall;
    }

    private String rcRoomId;
    private String message;
    private int duration ;
    private int needEndCall;

    public static final Parcelable.Creator<ViolationNotify> CREATOR = new Parcelable.Creator<ViolationNotify>() {

        @Override
        public ViolationNotify createFromParcel(final Parcel source) {
            return new ViolationNotify(source);
        }

        @Override
        public ViolationNotify[] newArray(final int size) {
            return new ViolationNotify[size];
        }
    };

}
