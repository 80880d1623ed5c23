/*
 * Carries a Rong IM custom gift message holding a type, a count, a gift name, a gift image, a gift
 * id, a diamond count and the gift's animation name. encode writes all seven as UTF-8 JSON under
 * keys spelled like the fields. The byte[] constructor maps that JSON back onto a temporary
 * instance with Gson and copies every field. writeToParcel and the Parcel constructor flatten the
 * same seven values in one fixed order, so adding a field means touching all four of these places.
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
 * 礼物弹幕公屏Message
 *
 */

@MessageTag(value = "MJ:GiftCustomMsg", flag = 3)
@SuppressLint("ParcelCreator")
public class GiftCustomMessage extends MessageContent {
    private static final String TAG = "GiftCustomMessage";

    private int type = 0;//目前写死0
    private int count = 0; //礼物数量
    private String gift_name;
    private String gift_img;

    private String giftId;
    private int diamondCount;
    private String giftAe;//礼物的动画名称

    @Override
    public byte[] encode() {
        // The four int fields are always written, even at 0, while null strings are dropped. For
        // example, count 2 and giftId "g1" with nothing else set encode as
        // {"type":0,"count":2,"giftId":"g1","diamondCount":0}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", type);
            jsonObj.put("count", count);

            jsonObj.put("gift_name", gift_name);
            jsonObj.put("gift_img", gift_img);
            jsonObj.put("giftId", giftId);
            jsonObj.put("diamondCount", diamondCount);
            jsonObj.put("giftAe", giftAe);
        } catch (JSONException e) {
            RLog.e("CallSTerminateMessage", "JSONException, " + e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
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
    public static final Parcelable.Creator<GiftCustomMessage> CREATOR = new Parcelable.Creator<GiftCustomMessage>() {

        @Override
        public GiftCustomMessage[] newArray(int size) {
            return new GiftCustomMessage[size];
        }

        @Override
        public GiftCustomMessage createFromParcel(Parcel source) {
            return new GiftCustomMessage(source);
        }

    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public String getGiftAe() {
        return giftAe;
    }

    public void setGiftAe(String giftAe) {
        this.giftAe = giftAe;
    }

    /**
     * 这是MessageContent基类规定的方法，具体作用是给当前的Parcelable对象写入数据到parcel中，反序列化时需要用到。
     * 写入的顺序应当和读取的顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, count, gift_name, gift_img, giftId, diamondCount, giftAe. The Parcel
        // constructor reads ints at the first, second and sixth positions and strings elsewhere,
        // so this order must never change on one side only.
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.count);

        ParcelUtils.writeToParcel(dest, this.gift_name);
        ParcelUtils.writeToParcel(dest, this.gift_img);
        ParcelUtils.writeToParcel(dest, this.giftId);
        ParcelUtils.writeToParcel(dest, this.diamondCount);

        ParcelUtils.writeToParcel(dest, this.giftAe);
    }

    public static GiftCustomMessage obtain() {
        return new GiftCustomMessage();
    }

    public GiftCustomMessage() {
    }

    public GiftCustomMessage(byte[] data) {
        String jsonStr = null;

        // A null payload leaves every int at 0 and every string null.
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
        GiftCustomMessage entity = null;
        try {
            // A missing key keeps the value the no-argument constructor leaves. For example,
            // {"giftId":"g1"} gives type 0, count 0 and a null giftAe.
            entity = GsonUtils.fromJson(jsonStr, GiftCustomMessage.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (entity != null) {
            // Type is copied like every other field, so a type in the JSON replaces the initial 0.
            setType(entity.getType());
            setCount(entity.getCount());
            setGift_name(entity.getGift_name());
            setGift_img(entity.getGift_img());
            setGiftId(entity.getGiftId());

            setDiamondCount(entity.getDiamondCount());
            setGiftAe(entity.getGiftAe());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实例化出一个类的数组，还有了一个内部接口类CREATOR，相关类都要实现它。
     * 读取的顺序应当和存储的顺序一致。
     */
    public GiftCustomMessage(Parcel in) {
        // Reads mirror writeToParcel one for one. An int read where a string was written, or the
        // reverse, shifts every later field.
        this.type = ParcelUtils.readIntFromParcel(in);
        this.count = ParcelUtils.readIntFromParcel(in);

        this.gift_name = ParcelUtils.readFromParcel(in);
        this.gift_img = ParcelUtils.readFromParcel(in);
        this.giftId = ParcelUtils.readFromParcel(in);
        this.diamondCount = ParcelUtils.readIntFromParcel(in);

        this.giftAe = ParcelUtils.readFromParcel(in);

    }
}
