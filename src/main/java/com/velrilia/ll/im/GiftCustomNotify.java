/*
 * Carries a gift notice through Rong IM: a sender and a receiver user, a gift entity, a text and
 * three integer counters. The byte-array constructor decodes received UTF-8 JSON by letting Gson
 * build a temporary instance and then copying each field into this one. writeToParcel and the
 * Parcel constructor move the same seven fields between processes. The Parcel is read back by
 * position, so those two methods must list the fields in the same order.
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
 * 自定义礼物消息
 */
@SuppressLint("ParcelCreator")
@MessageTag(flag = 16, value = "MJ:GiftMsgNotify")
public class GiftCustomNotify extends MessageContent {

    /**
     * Log tag used for every decoding error reported through RLog in this class.
     */
    private static final String TAG = "GiftCustomNotify";

    public GiftCustomNotify() {
    }

    /**
     * Returns a blank instance with every int at 0 and every reference null, ready to be filled
     * through the setters.
     */
    public static GiftCustomNotify obtain() {
        return new GiftCustomNotify();
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * Write order is total, cost, duration, text, sender, receiver, gift. The Parcel constructor
     * reads in exactly this order, so any field that is added or moved must change in both places
     * together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, total);
        ParcelUtils.writeToParcel(parcel, cost);
        ParcelUtils.writeToParcel(parcel, duration);
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, sender);
        ParcelUtils.writeToParcel(parcel, receiver);
        ParcelUtils.writeToParcel(parcel, gift);
    }

    /**
     * Parcelable factory the framework calls to rebuild instances; it hands each Parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GiftCustomNotify> CREATOR = new Creator<GiftCustomNotify>() {

        @Override
        public GiftCustomNotify[] newArray(int size) {
            return new GiftCustomNotify[size];
        }

        @Override
        public GiftCustomNotify createFromParcel(Parcel source) {
            return new GiftCustomNotify(source);
        }
    };

    /**
     * Decodes a received JSON payload, with keys matched to the private field names by Gson. For
     * example, {"total":3,"cost":30} gives total 3, cost 30, and 0 or null for every other field.
     * A null array, an undecodable string or malformed JSON is only logged, so the caller gets an
     * instance holding defaults instead of an exception.
     */
    public GiftCustomNotify(byte[] data) {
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
        // Gson fills a separate object because a constructor cannot replace itself; its values are
        // copied across only when decoding produced an instance.
        GiftCustomNotify giftCustomNotify = null;
        try {
            giftCustomNotify = GsonUtils.fromJson(jsonStr, GiftCustomNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (giftCustomNotify != null) {
            setTotal(giftCustomNotify.getTotal());
            setCost(giftCustomNotify.getCost());
            setText(giftCustomNotify.getText());
            setDuration(giftCustomNotify.getDuration());
            setSender(giftCustomNotify.getSender());
            setReceiver(giftCustomNotify.getReceiver());
            setGift(giftCustomNotify.getGift());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads by position in the same sequence writeToParcel wrote; a mismatch would shift every
     * later value into the wrong field or type.
     */
    public GiftCustomNotify(Parcel parcel) {
        setTotal(ParcelUtils.readIntFromParcel(parcel));
        setCost(ParcelUtils.readIntFromParcel(parcel));
        setDuration(ParcelUtils.readIntFromParcel(parcel));
        setText(ParcelUtils.readFromParcel(parcel));
        setSender(ParcelUtils.readFromParcel(parcel, GiftUserEntity.class));
        setReceiver(ParcelUtils.readFromParcel(parcel, GiftUserEntity.class));
        setGift(ParcelUtils.readFromParcel(parcel, GiftCustomEntity.class));
    }


    /**
     * Gson matches these field names to the JSON keys, so renaming any of them changes which key
     * it reads.
     */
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

}
