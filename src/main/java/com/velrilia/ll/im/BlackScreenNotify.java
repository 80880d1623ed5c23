/*
 * Carries a Rong IM custom message with a room id and two integer fields, status and type. The
 * byte[] constructor decodes UTF-8 JSON with Gson into a throwaway instance and copies its three
 * fields over, so any failure leaves the fields at null and 0. The message can also be flattened
 * into an Android Parcel. writeToParcel and the Parcel constructor must handle the same three
 * values in the same order: room id, status, type.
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

/**
 * 语音视频黑屏提示
 *
 */

@MessageTag(value = "MJ:CallAuditBlackScreen", flag = 16)
@SuppressLint("ParcelCreator")
public class BlackScreenNotify extends MessageContent {

    private static final String TAG = "BlackScreenNotify";
    private String rcRoomId;
    private int bsStatus;
    private int bsType;

    @Override
    public byte[] encode() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRcRoomId() {
        return rcRoomId;
    }

    public void setRcRoomId(String rcRoomId) {
        this.rcRoomId = rcRoomId;
    }

    public int getBsStatus() {
        return bsStatus;
    }

    public void setBsStatus(int bsStatus) {
        this.bsStatus = bsStatus;
    }

    public int getBsType() {
        return bsType;
    }

    public void setBsType(int bsType) {
        this.bsType = bsType;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public static final Creator<BlackScreenNotify> CREATOR = new Creator<BlackScreenNotify>() {

        @Override
        public BlackScreenNotify[] newArray(int size) {
            return new BlackScreenNotify[size];
        }

        @Override
        public BlackScreenNotify createFromParcel(Parcel source) {
            return new BlackScreenNotify(source);
        }

    };

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, int. The Parcel constructor reads them back the same way, and
        // a change here that is not mirrored there makes every later value read misaligned.
        ParcelUtils.writeToParcel(dest, this.rcRoomId);
        ParcelUtils.writeToParcel(dest, this.bsStatus);
        ParcelUtils.writeToParcel(dest, this.bsType);
    }

    public static BlackScreenNotify obtain() {
        return new BlackScreenNotify();
    }

    public BlackScreenNotify() {
    }

    public BlackScreenNotify(byte[] data) {
        String jsonStr = null;

        // With no payload every field keeps its default: rcRoomId null, bsStatus and bsType 0.
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        try {
            // Java requires every platform to support UTF-8, so this catch is not expected to run.
            // If it did, jsonStr would stay null and the check below would return.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        // Gson builds a separate instance from JSON keys spelled like the fields, and a key absent
        // from the JSON leaves that field at 0 or null. For example,
        // {"rcRoomId":"r1","bsStatus":1} gives bsType 0.
        BlackScreenNotify entity = null;
        try {
            entity = GsonUtils.fromJson(jsonStr, BlackScreenNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (entity != null) {
            setRcRoomId(entity.getRcRoomId());
            setBsStatus(entity.getBsStatus());
            setBsType(entity.getBsType());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public BlackScreenNotify(Parcel in) {
        // Reads must follow writeToParcel exactly: one string read, then two int reads.
        this.rcRoomId = ParcelUtils.readFromParcel(in);
        this.bsStatus = ParcelUtils.readIntFromParcel(in);
        this.bsType = ParcelUtils.readIntFromParcel(in);
    }
}
