/*
 * Message type with a single targetId string. It is sent and received as UTF-8 JSON and moved
 * between components as a Parcel. encode writes {"targetId": ...}. The byte-array constructor has
 * Gson read that form into a temporary instance and copies targetId, so the two methods are
 * inverses. The Parcel constructor and writeToParcel handle the same single string. Its MessageTag
 * flag is NONE, unlike the counted or persisted types beside it.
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
 * 虚拟通话消息
 */
@MessageTag(value = "MJ:HangoutFakeCall", flag = MessageTag.NONE)
@SuppressLint("ParcelCreator")
public class VirtualMessageNotify extends MessageContent {
    private static final String TAG = "VirtualMessageNotify";
    public VirtualMessageNotify() {
    }

    /**
     * A null targetId gives "{}", because JSONObject.put removes a key whose value is null.
     * Decoding "{}" then gives a null targetId again.
     */
    @Override
    public byte[] encode() {
        final JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("targetId", targetId);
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
     * Null data, undecodable bytes or a Gson exception are logged and leave targetId null; bad
     * input never makes this constructor throw.
     */
    public VirtualMessageNotify(final byte[] data) {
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
        VirtualMessageNotify model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, VirtualMessageNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setTargetId(model.getTargetId());
        }
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    public VirtualMessageNotify(final Parcel in) {
        setTargetId(ParcelUtils.readFromParcel(in));
    }

    public static VirtualMessageNotify obtain() {
        return new VirtualMessageNotify();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(final String targetId) {
        this.targetId = targetId;
    }

    private String targetId;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, targetId);
    }

    public static final Parcelable.Creator<VirtualMessageNotify> CREATOR = new Parcelable.Creator<VirtualMessageNotify>() {

        @Override
        public VirtualMessageNotify createFromParcel(final Parcel source) {
            return new VirtualMessageNotify(source);
        }

        @Override
        public VirtualMessageNotify[] newArray(final int size) {
            return new VirtualMessageNotify[size];
        }
    };

}
