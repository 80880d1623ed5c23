/*
 * Holds a gift-playback message for Rong IM with the same payload as the custom gift notice plus
 * an integer type that defaults to 0. The byte-array constructor passes received UTF-8 JSON
 * through Gson into a temporary instance, then copies all eight fields into this one.
 * writeToParcel and the Parcel constructor carry the same eight fields, type first. Both must keep
 * matching order because reading is positional.
 */
package com.velrilia.ll.im;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.pridedex.interfaces.entities.GiftCustomEntity;
import com.pridedex.interfaces.entities.GiftUserEntity;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 礼物播放消息
 */
@SuppressLint("ParcelCreator")
@MessageTag(flag = 3, value = "MJ:GiftMsg")
public class GiftPlayNotify extends MessageContent {

    /**
     * Tag attached to every RLog error raised while decoding.
     */
    private static final String TAG = "GiftPlayNotify";

    public GiftPlayNotify() {
    }

    /**
     * Gives a blank instance: type and the other ints are 0, and text, users and gift are null.
     */
    public static GiftPlayNotify obtain() {
        return new GiftPlayNotify();
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * Writes type first, then total, cost, duration, text, sender, receiver and gift. The Parcel
     * constructor must mirror this sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, type);
        ParcelUtils.writeToParcel(parcel, total);
        ParcelUtils.writeToParcel(parcel, cost);
        ParcelUtils.writeToParcel(parcel, duration);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, sender);
        ParcelUtils.writeToParcel(parcel, receiver);
        ParcelUtils.writeToParcel(parcel, gift);
    }

    /**
     * Creator that Android uses to unparcel this class; each call goes through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GiftPlayNotify> CREATOR = new Creator<GiftPlayNotify>() {

        @Override
        public GiftPlayNotify[] newArray(int size) {
            return new GiftPlayNotify[size];
        }

        @Override
        public GiftPlayNotify createFromParcel(Parcel source) {
            return new GiftPlayNotify(source);
        }
    };

    /**
     * Gson builds the temporary object through the no-argument constructor, so a key missing from
     * the JSON keeps that object's default. For example, {"total":1} gives type 0 and total 1.
     * Null data or a parse failure is logged rather than thrown, so the caller still receives an
     * instance with defaults.
     */
    public GiftPlayNotify(byte[] data) {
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
        GiftPlayNotify giftPlayNotify = null;
        try {
            giftPlayNotify = GsonUtils.fromJson(jsonStr, GiftPlayNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        // Fields are copied only after a successful decode; otherwise every field keeps its
        // default.
        if (giftPlayNotify != null) {
            setType(giftPlayNotify.getType());
            setTotal(giftPlayNotify.getTotal());
            setCost(giftPlayNotify.getCost());
            setText(giftPlayNotify.getText());
            setDuration(giftPlayNotify.getDuration());
            setSender(giftPlayNotify.getSender());
            setReceiver(giftPlayNotify.getReceiver());
            setGift(giftPlayNotify.getGift());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional read matching writeToParcel: four ints starting with type, then text, then the
     * two user entities and the gift entity.
     */
    public GiftPlayNotify(Parcel parcel) {
        setType(ParcelUtils.readIntFromParcel(parcel));
        setTotal(ParcelUtils.readIntFromParcel(parcel));
        setCost(ParcelUtils.readIntFromParcel(parcel));
        setDuration(ParcelUtils.readIntFromParcel(parcel));
        setText(ParcelUtils.readFromParcel(parcel));
        setSender(ParcelUtils.readFromParcel(parcel, GiftUserEntity.class));
        setReceiver(ParcelUtils.readFromParcel(parcel, GiftUserEntity.class));
        setGift(ParcelUtils.readFromParcel(parcel, GiftCustomEntity.class));
    }

    /**
     * Initialized to 0, so a blank obtain() instance and a JSON payload without a type key both
     * report 0.
     */
    private int type = 0;

    private int total;

    private int cost;

    private String text;

    private int duration;

    private GiftUserEntity sender;

    private GiftUserEntity receiver;

    private GiftCustomEntity gift;


    public int getCost() {
        return cost;
    }

    public int getDuration() {
        return duration;
    }

    public GiftCustomEntity getGift() {
        return gift;
    }

    public GiftUserEntity getReceiver() {
        return receiver;
    }

    public GiftUserEntity getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGift(GiftCustomEntity gift) {
        this.gift = gift;
    }

    public void setReceiver(GiftUserEntity receiver) {
        this.receiver = receiver;
    }

    public void setSender(GiftUserEntity sender) {
        this.sender = sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
