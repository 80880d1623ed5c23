/*
 * Holds one CouponCardEntity for the IM message type "MJ:RechargeRewardFreeVideoCard". The
 * byte-array constructor converts the payload from UTF-8 and has Gson parse it into a scratch
 * instance of this class. It then adopts that instance's card, which Gson built from the JSON key
 * "ucard". writeToParcel and the Parcel constructor exchange that single card. Null input, a
 * decoding error or JSON that fails to parse is logged and leaves the card null.
 */
package com.velrilia.ll.im;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.blankj.utilcode.util.GsonUtils;
import com.pridedex.interfaces.entities.CouponCardEntity;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.STATUS, value = "MJ:RechargeRewardFreeVideoCard")
@SuppressLint("ParcelCreator")
public class RechargeRewardFreeVideoCardNotify extends MessageContent {
    private static final String TAG = "RechargeRewardFreeVideoCardNotify";

    /**
     * Stays null unless decoding or a Parcel provides a card.
     */
    private CouponCardEntity ucard;


    public RechargeRewardFreeVideoCardNotify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single Parcel value, matched by the single read in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, ucard);
    }

    /**
     * Example: {"ucard":{...}} yields a card built from the inner object. JSON without "ucard", or
     * the literal null, leaves ucard null.
     */
    public RechargeRewardFreeVideoCardNotify(byte[] data) {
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
        RechargeRewardFreeVideoCardNotify model = null;
        try {
            // Gson needs a target object of this type, so it fills a scratch instance that is read
            // below.
            model = GsonUtils.fromJson(jsonStr, RechargeRewardFreeVideoCardNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }

        if (model != null) {
            setUcard(model.getUcard());
        }
    }

    public RechargeRewardFreeVideoCardNotify(Parcel in) {
        ucard=  ParcelUtils.readFromParcel(in,CouponCardEntity.class);
    }


    public static RechargeRewardFreeVideoCardNotify obtain() {
        return new RechargeRewardFreeVideoCardNotify();
    }

    public static final Creator<RechargeRewardFreeVideoCardNotify> CREATOR = new Creator<RechargeRewardFreeVideoCardNotify>() {

        @Override
        public RechargeRewardFreeVideoCardNotify[] newArray(int size) {
            return new RechargeRewardFreeVideoCardNotify[size];
        }

        @Override
        public RechargeRewardFreeVideoCardNotify createFromParcel(Parcel source) {
            return new RechargeRewardFreeVideoCardNotify(source);
        }
    };

    @Override
    public byte[] encode() {
        return null;
    }


    public CouponCardEntity getUcard() {
        return ucard;
    }

    /**
     * Keeps the passed reference without copying it.
     */
    public void setUcard(CouponCardEntity um) {
        this.ucard = um;
    }
}
