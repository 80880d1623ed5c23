// Stand-in for the RongCloud CallLib call signalling (part of io.rong.calllib), which no registry
// here serves: invite / ringing / accept / hangup of a call, sent as a status message over the IM
// connection. Wire content: {"action": "invite", "callId": "...", "mediaType": "VIDEO",
// "reason": "<sender-side CallDisconnectedReason, hangup only>"}.
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSignal", flag = MessageTag.STATUS)
public class CallSignalMessage extends MessageContent {
    private static final String TAG = "CallSignalMessage";

    public static final String INVITE = "invite";
    public static final String RINGING = "ringing";
    public static final String ACCEPT = "accept";
    public static final String HANGUP = "hangup";

    private String action;
    private String callId;
    private String mediaType;
    private String reason;

    public CallSignalMessage(String action, String callId, String mediaType, String reason) {
        this.action = action;
        this.callId = callId;
        this.mediaType = mediaType;
        this.reason = reason;
    }

    public CallSignalMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            action = json.optString("action", null);
            callId = json.optString("callId", null);
            mediaType = json.optString("mediaType", null);
            reason = json.optString("reason", null);
        } catch (JSONException e) {
            RLog.e(TAG, "decode", e);
        }
    }

    public CallSignalMessage(Parcel in) {
        this(ParcelUtils.readFromParcel(in), ParcelUtils.readFromParcel(in), ParcelUtils.readFromParcel(in),
                ParcelUtils.readFromParcel(in));
    }

    public String getAction() {
        return action;
    }

    public String getCallId() {
        return callId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("callId", callId);
            json.put("mediaType", mediaType);
            if (reason != null) {
                json.put("reason", reason);
            }
        } catch (JSONException e) {
            RLog.e(TAG, "encode", e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, action);
        ParcelUtils.writeToParcel(dest, callId);
        ParcelUtils.writeToParcel(dest, mediaType);
        ParcelUtils.writeToParcel(dest, reason);
    }

    public static final Creator<CallSignalMessage> CREATOR = new Creator<CallSignalMessage>() {
        @Override
        public CallSignalMessage createFromParcel(Parcel source) {
            return new CallSignalMessage(source);
        }

        @Override
        public CallSignalMessage[] newArray(int size) {
            return new CallSignalMessage[size];
        }
    };
}
