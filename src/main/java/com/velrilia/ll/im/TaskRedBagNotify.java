/*
 * Receive-only message type whose payload is one "description" string. Because encode returns
 * null, the class only turns incoming JSON bytes into an object and moves that object through
 * Parcels. The byte-array constructor has Gson read the JSON into a temporary instance and copies
 * its description. The Parcel constructor and writeToParcel read and write that same single
 * string.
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

/**
 * 任务奖励通知
 */
@MessageTag(value = "MJ:TaskRewardDiamond", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class TaskRedBagNotify extends MessageContent {
    private static final String TAG = "TaskRedBagNotify";
    public TaskRedBagNotify() {
    }

    @Override
    public byte[] encode() {
        // This type cannot be sent: the library receives null instead of a body.
        return null;
    }

    /**
     * If data is null, the bytes cannot be decoded, or Gson fails, the error is logged and
     * description stays null.
     */
    public TaskRedBagNotify(final byte[] data) {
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
        TaskRedBagNotify model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, TaskRedBagNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setDescription(model.getDescription());
        }
    }

    /**
     * Must mirror writeToParcel, which writes only description.
     */
    public TaskRedBagNotify(final Parcel in) {
        setDescription(ParcelUtils.readFromParcel(in));
    }

    public static TaskRedBagNotify obtain() {
        return new TaskRedBagNotify();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    private String description;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, description);
    }

    public static final Parcelable.Creator<TaskRedBagNotify> CREATOR = new Parcelable.Creator<TaskRedBagNotify>() {

        @Override
        public TaskRedBagNotify createFromParcel(final Parcel source) {
            return new TaskRedBagNotify(source);
        }

        @Override
        public TaskRedBagNotify[] newArray(final int size) {
            return new TaskRedBagNotify[size];
        }
    };

}
