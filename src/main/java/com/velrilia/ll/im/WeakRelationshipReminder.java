/*
 * Receive-only message type holding a target user id and a nested NotifyUserEntity. The byte-array
 * constructor has Gson read incoming JSON into a temporary instance, filling the nested "user"
 * object by field name, and then copies both fields. encode returns null. writeToParcel and the
 * Parcel constructor carry the id first and the user object second, and ParcelUtils rebuilds the
 * user from its class.
 */
package com.velrilia.ll.im;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.GsonUtils;
import com.pridedex.interfaces.entities.NotifyUserEntity;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 弱关系提醒
 */
@MessageTag(value = "MJ:WeakRelationshipReminder", flag = MessageTag.STATUS)
@SuppressLint("ParcelCreator")
public class WeakRelationshipReminder extends MessageContent {
    private static final String TAG = "WeakRelationshipReminder";

    public WeakRelationshipReminder() {
    }

    @Override
    public byte[] encode() {
        return null;
    }

    /**
     * For input like {"targetUserId":"u1","user":{...}}, targetUserId becomes "u1" and user is
     * whatever Gson builds from the nested object. A missing "user" key leaves user null. Any
     * failure is logged and both fields stay null.
     */
    public WeakRelationshipReminder(final byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        final String jsonStr;
        String ljsonStr;
        try {
            ljsonStr = new String(data, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            ljsonStr = null;
        }
        jsonStr = ljsonStr;
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }
        WeakRelationshipReminder model = null;
        try {
            model = GsonUtils.fromJson(jsonStr, WeakRelationshipReminder.class);
        } catch (RuntimeException e) {
            RLog.e(TAG, "decode failed ", e);
        }
        if (model != null) {
            setTargetUserId(model.getTargetUserId());
            setUser(model.getUser());
        }
    }

    public WeakRelationshipReminder(final Parcel in) {
        setTargetUserId(ParcelUtils.readFromParcel(in));
        // The class argument tells ParcelUtils which type to rebuild. This read must come after
        // the string read because writeToParcel writes targetUserId first.
        setUser(ParcelUtils.readFromParcel(in, NotifyUserEntity.class));
    }

    /**
     * Static accessors that expose CREATOR and the log tag.
     */
    public static Parcelable.Creator<WeakRelationshipReminder> getCREATOR() {
        return CREATOR;
    }

    public static String getTAG() {
        return TAG;
    }

    public static WeakRelationshipReminder obtain() {
        return new WeakRelationshipReminder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(final String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public NotifyUserEntity getUser() {
        return user;
    }

    public void setUser(final NotifyUserEntity user) {
        this.user = user;
    }

    private String targetUserId;
    private NotifyUserEntity user;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeToParcel(dest, targetUserId);
        ParcelUtils.writeToParcel(dest, user);

    }

    public static final Parcelable.Creator<WeakRelationshipReminder> CREATOR = new Parcelable.Creator<WeakRelationshipReminder>() {

        @Override
        public WeakRelationshipReminder createFromParcel(final Parcel source) {
            return new WeakRelationshipReminder(source);
        }

        @Override
        public WeakRelationshipReminder[] newArray(final int size) {
            return new WeakRelationshipReminder[size];
        }
    };

}
