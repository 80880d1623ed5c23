/*
 * Carries a Rong IM custom message with a room id, a message string and an integer duration.
 * encode produces UTF-8 JSON whose keys equal the field names, which is what lets the byte[]
 * constructor map it back through Gson onto a temporary instance before copying the fields. The
 * message can also be flattened into an Android Parcel, where writeToParcel and the Parcel
 * constructor must agree on the order room id, message, duration.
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
 * 免重弹框
 *
 */

@MessageTag(value = "MJ:FacelessDialog", flag = 16)
@SuppressLint("ParcelCreator")
public class FacelessDialogNotify extends MessageContent {

    private static final String TAG = "FacelessDialogNotify";
    private String rcRoomId;
    private String message;
    private int duration;

    @Override
    public byte[] encode() {
        // Duration is a primitive, so it is always written, 0 included, while a null rcRoomId or
        // message is dropped. For example, with only message "hi" set the output is
        // {"message":"hi","duration":0}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("rcRoomId", rcRoomId);
            jsonObj.put("message", message);
            jsonObj.put("duration", duration);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 bytes, decoded with the same charset in the byte[] constructor.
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
    public static final Parcelable.Creator<FacelessDialogNotify> CREATOR = new Parcelable.Creator<FacelessDialogNotify>() {

        @Override
        public FacelessDialogNotify[] newArray(int size) {
            return new FacelessDialogNotify[size];
        }

        @Override
        public FacelessDialogNotify createFromParcel(Parcel source) {
            return new FacelessDialogNotify(source);
        }

    };

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, string, int. Swapping the two strings on one side only exchanges
        // room id and message. Moving the int misreads duration and the value after it.
        ParcelUtils.writeToParcel(dest, this.rcRoomId);
        ParcelUtils.writeToParcel(dest, this.message);
        ParcelUtils.writeToParcel(dest, this.duration);
    }

    public static FacelessDialogNotify obtain() {
        return new FacelessDialogNotify();
    }

    public FacelessDialogNotify() {
    }

    public FacelessDialogNotify(byte[] data) {
        String jsonStr = null;

        // A null payload leaves rcRoomId and message null and duration 0.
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
        FacelessDialogNotify entity = null;
        try {
            // Missing keys keep the defaults of the temporary instance. For example,
            // {"rcRoomId":"r1"} yields a null message and duration 0.
            entity = GsonUtils.fromJson(jsonStr, FacelessDialogNotify.class);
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
    public FacelessDialogNotify(Parcel in) {
        // Two string reads, then one int read, mirroring writeToParcel.
        this.rcRoomId = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
        this.duration = ParcelUtils.readIntFromParcel(in);
    }
}
