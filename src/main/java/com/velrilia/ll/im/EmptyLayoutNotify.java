/*
 * Carries a Rong IM custom message with a single text field. It is sent as UTF-8 JSON of the form
 * {"text": ...}, rebuilt from those bytes by the byte[] constructor through Gson, or flattened
 * into an Android Parcel. Each path touches only text, so the JSON key, the field name and the
 * single Parcel value must stay in step.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空白页面提示
 *
 */

@MessageTag(value = "MJ:EmptyLayoutMsg", flag = 1)
@SuppressLint("ParcelCreator")
public class EmptyLayoutNotify extends MessageContent {

    private static final String TAG = "NameAuthenticationNotify";
    private String text;

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a null value, so a null text encodes as {} and decodes back to a null
            // text.
            jsonObj.put("text", text);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 here matches the charset the byte[] constructor decodes with.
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public static final Creator<EmptyLayoutNotify> CREATOR = new Creator<EmptyLayoutNotify>() {

        @Override
        public EmptyLayoutNotify[] newArray(int size) {
            return new EmptyLayoutNotify[size];
        }

        @Override
        public EmptyLayoutNotify createFromParcel(Parcel source) {
            return new EmptyLayoutNotify(source);
        }

    };

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is written, and the Parcel constructor matches it with its single string
        // read.
        ParcelUtils.writeToParcel(dest, text);
    }

    public static EmptyLayoutNotify obtain() {
        return new EmptyLayoutNotify();
    }

    public EmptyLayoutNotify() {
    }

    public EmptyLayoutNotify(byte[] data) {
        String jsonStr = null;

        // With no payload the text stays null.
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
        EmptyLayoutNotify entity = null;
        try {
            // Gson maps the "text" key onto a temporary instance. On a parse error or a missing
            // key, this object's text ends up null.
            entity = GsonUtils.fromJson(jsonStr, EmptyLayoutNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (entity != null) {
            setText(entity.getText());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public EmptyLayoutNotify(Parcel in) {
        text = ParcelUtils.readFromParcel(in);
    }
}
