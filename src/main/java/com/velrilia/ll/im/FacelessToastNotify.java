/*
 * Carries a Rong IM custom message with the same shape as the dialog notice: a room id, a message
 * string and an integer duration. encode writes them as UTF-8 JSON under keys named like the
 * fields. The byte[] constructor decodes that JSON with Gson into a temporary instance and copies
 * all three fields. writeToParcel and the Parcel constructor flatten and restore them in the fixed
 * order room id, message, duration.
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
 * 免重Toast
 *
 */

@MessageTag(value = "MJ:FacelessToast", flag = 16)
@SuppressLint("ParcelCreator")
public class FacelessToastNotify extends MessageContent {

    private static final String TAG = "FacelessToastNotify";
    private String rcRoomId;
    private String message;
    private int duration;

    @Override
    public byte[] encode() {
        // Null strings are left out of the JSON, but the primitive duration always appears. For
        // example, a message "ok" with duration 3 and no room id encodes as
        // {"message":"ok","duration":3}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("rcRoomId", rcRoomId);
            jsonObj.put("message", message);
            jsonObj.put("duration", duration);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 keeps the encoding consistent with the decoding in the byte[] constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public static final Parcelable.Creator<FacelessToastNotify> CREATOR = new Parcelable.Creator<FacelessToastNotify>() {

        @Override
        public FacelessToastNotify[] newArray(int size) {
            return new FacelessToastNotify[size];
        }

        @Override
        public FacelessToastNotify createFromParcel(Parcel source) {
            return new FacelessToastNotify(source);
        }

    };

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings are written, then an int. The Parcel constructor reads the same sequence,
        // and both sides must change together.
        ParcelUtils.writeToParcel(dest, this.rcRoomId);
        ParcelUtils.writeToParcel(dest, this.message);
        ParcelUtils.writeToParcel(dest, this.duration);
    }

    public static FacelessToastNotify obtain() {
        return new FacelessToastNotify();
    }

    public FacelessToastNotify() {
    }

    public FacelessToastNotify(byte[] data) {
        String jsonStr = null;

        // Without data the strings stay null and duration stays 0.
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        FacelessToastNotify entity = null;
        try {
            // Only keys matching the field names are picked up. Unknown keys are ignored, and
            // absent ones leave null or 0, so {"duration":5} gives a null room id and message.
            entity = GsonUtils.fromJson(jsonStr, FacelessToastNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (entity != null) {
            setRcRoomId(entity.getRcRoomId());
            setMessage(entity.getMessage());
            setDuration(entity.getDuration());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public FacelessToastNotify(Parcel in) {
        // The read order mirrors writeToParcel exactly.
        this.rcRoomId = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
    }
}
