/*
 * Holds a recharge result that arrives through the IM library under the tag "MJ:RechargeMsg": an
 * order id, an integer amount and a success value kept as a string. Payloads come in through the
 * byte-array constructor. It decodes UTF-8 JSON into a temporary instance and copies the three
 * fields from it. writeToParcel and the Parcel constructor move the same three fields through a
 * Parcel, and both must keep the same order. On every failure path the constructor logs and leaves
 * the fields at their defaults, null and 0.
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
 * The tag value is the type name this class is bound to, so senders must use exactly this string.
 */
@MessageTag(flag = MessageTag.STATUS, value = "MJ:RechargeMsg")
@SuppressLint("ParcelCreator")
public class RechargeNotify extends MessageContent {
    private static final String TAG = "RechargeNotify";

    private String orderId;
    private int amount;//订单金额

    /**
     * Success flag as a string; its values are not checked here.
     */
    private String isSuccess;


    public RechargeNotify() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is orderId, isSuccess, then amount. It must match the reads in the Parcel
        // constructor, because Parcel values carry no names.
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, isSuccess);
        ParcelUtils.writeToParcel(dest, amount);
    }

    /**
     * Example: {"orderId":"A1","amount":30,"isSuccess":"1"} gives orderId "A1", amount 30 and
     * isSuccess "1". A null array, a failed decode or malformed JSON returns early with orderId
     * and isSuccess null and amount 0.
     */
    public RechargeNotify(byte[] data) {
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

        // Null here only when the UTF-8 decoding above threw.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        RechargeNotify model = null;
        try {
            // A constructor cannot replace this, so Gson fills a separate instance by field name
            // and its values are copied below.
            model = GsonUtils.fromJson(jsonStr, RechargeNotify.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }

        if (model != null) {
            setOrderId(model.getOrderId());
            setIsSuccess(model.getIsSuccess());
            setAmount(model.getAmount());
        }
    }

    /**
     * Reads in the same order that writeToParcel wrote.
     */
    public RechargeNotify(Parcel in) {
        orderId = ParcelUtils.readFromParcel(in);
        isSuccess = ParcelUtils.readFromParcel(in);
        amount = ParcelUtils.readIntFromParcel(in);
    }


    public static RechargeNotify obtain() {
        return new RechargeNotify();
    }

    public static final Creator<RechargeNotify> CREATOR = new Creator<RechargeNotify>() {

        @Override
        public RechargeNotify[] newArray(int size) {
            return new RechargeNotify[size];
        }

        @Override
        public RechargeNotify createFromParcel(Parcel source) {
            return new RechargeNotify(source);
        }
    };

    @Override
    public byte[] encode() {
        return null;
    }


    public int getAmount() {
        return amount;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
