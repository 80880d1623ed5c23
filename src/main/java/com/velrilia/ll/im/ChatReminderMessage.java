/*
 * Carries a Rong IM custom message naming a target id and a sex value. encode writes UTF-8 JSON
 * under keys spelled like the fields, and the byte[] constructor maps that JSON back with Gson, so
 * a message round-trips. writeToParcel and the Parcel constructor share the order targetId, then
 * sex. Sex is an Integer rather than an int, so an absent value stays null instead of becoming 0.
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

@MessageTag(value = "MJ:ChatReminderMsg", flag = 1)
@SuppressLint("ParcelCreator")
public class ChatReminderMessage extends MessageContent {

    private static final String TAG = "ChatReminderMessage";
    private String targetId;
    private Integer sex;

    @Override
    public byte[] encode() {
        // org.json removes a key whose value is null, so a null targetId or sex is left out and
        // comes back null after decoding. For example, targetId "u1" with a null sex encodes as
        // {"targetId":"u1"}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("targetId", targetId);
            jsonObj.put("sex", sex);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }

        try {
            // These are UTF-8 bytes, matching the charset the byte[] constructor decodes with.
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

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public static final Parcelable.Creator<ChatReminderMessage> CREATOR = new Parcelable.Creator<ChatReminderMessage>() {

        @Override
        public ChatReminderMessage[] newArray(int size) {
            return new ChatReminderMessage[size];
        }

        @Override
        public ChatReminderMessage createFromParcel(Parcel source) {
            return new ChatReminderMessage(source);
        }

    };

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is targetId, then sex, matched by one string read and one int read in the
        // Parcel constructor. Reordering only one side breaks both values.
        ParcelUtils.writeToParcel(dest, targetId);
        ParcelUtils.writeToParcel(dest, sex);
    }

    public static ChatReminderMessage obtain() {
        return new ChatReminderMessage();
    }

    public ChatReminderMessage() {
    }

    public ChatReminderMessage(byte[] data) {
        String jsonStr = null;

        // With no payload both fields stay null.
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
        ChatReminderMessage entity = null;
        try {
            // Gson fills a temporary instance. Both fields are reference types, so a missing key
            // leaves that field null rather than 0.
            entity = GsonUtils.fromJson(jsonStr, ChatReminderMessage.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (entity != null) {
            setTargetId(entity.getTargetId());
            setSex(entity.getSex());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public ChatReminderMessage(Parcel in) {
        targetId = ParcelUtils.readFromParcel(in);
        sex = ParcelUtils.readIntFromParcel(in);
    }
}
