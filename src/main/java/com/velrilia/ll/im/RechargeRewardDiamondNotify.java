/*
 * Carries a diamond reward tied to recharging, received under the IM tag
 * "MJ:RechargeRewardDiamond", as an integer count plus display text. The byte-array constructor
 * turns a UTF-8 JSON payload into these two fields by parsing a throwaway instance and copying
 * from it. writeToParcel and the Parcel constructor move the same two fields through a Parcel in a
 * fixed order. Null, undecodable or malformed input is logged and leaves the text null and the
 * count 0.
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

@MessageTag(flag = MessageTag.STATUS, value = "MJ:RechargeRewardDiamond")
@SuppressLint("ParcelCreator")
public class RechargeRewardDiamondNotify extends MessageContent {
    private static final String TAG = "RechargeRewardDiamondNotify";

    /**
     * Diamond allowance. A JSON number outside int range makes Gson throw; the byte-array
     * constructor catches that and leaves 0.
     */
    private int diamondCount;//钻石额度


    private String notifyContent;

    public RechargeRewardDiamondNotify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text first, then count; the Parcel constructor must read in this same order.
        ParcelUtils.writeToParcel(dest, notifyContent);
        ParcelUtils.writeToParcel(dest, diamondCount);
    }

    /**
     * Example: {"diamondCount":50,"notifyContent":"hi"} yields count 50 and text "hi". A key
     * missing from the JSON stays at its default in the model and is copied as null or 0.
     */
    public RechargeRewardDiamondNotify(byte[] data) {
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

        // Reached as null only if the UTF-8 conversion threw.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        RechargeRewardDiamondNotify model = null;
        try {
            // Gson builds a separate instance, since a constructor cannot reassign this; its
            // fields are copied next.
            model = GsonUtils.fromJson(jsonStr, RechargeRewardDiamondNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }

        if (model != null) {
            setNotifyContent(model.getNotifyContent());
            setDiamondCount(model.getDiamondCount());
        }

    }

    /**
     * Mirrors writeToParcel: the string first, then the int.
     */
    public RechargeRewardDiamondNotify(Parcel in) {
        notifyContent = ParcelUtils.readFromParcel(in);
        diamondCount = ParcelUtils.readIntFromParcel(in);
    }


    public static RechargeRewardDiamondNotify obtain() {
        return new RechargeRewardDiamondNotify();
    }

    public static final Creator<RechargeRewardDiamondNotify> CREATOR = new Creator<RechargeRewardDiamondNotify>() {

        @Override
        public RechargeRewardDiamondNotify[] newArray(int size) {
            return new RechargeRewardDiamondNotify[size];
        }

        @Override
        public RechargeRewardDiamondNotify createFromParcel(Parcel source) {
            return new RechargeRewardDiamondNotify(source);
        }
    };

    @Override
    public byte[] encode() {
        return null;
    }


    public int getDiamondCount() {
        return diamondCount;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }
}
