// Stand-in for RongCloud CallLib (io.rong.calllib.message.CallSTerminateMessage), which no registry
// here serves: the summary of an ended one-to-one call that the caller puts into the conversation.
// Wire content: {"mediaType": "VIDEO", "reason": "<caller-side CallDisconnectedReason>", "duration": seconds}.
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.calllib.RongCallCommon;
import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISCOUNTED)
public class CallSTerminateMessage extends MessageContent {
    private static final String TAG = "CallSTerminateMessage";

    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;
    private RongCallCommon.CallDisconnectedReason reason = RongCallCommon.CallDisconnectedReason.HANGUP;
    private long duration;

    public CallSTerminateMessage(RongCallCommon.CallMediaType mediaType, RongCallCommon.CallDisconnectedReason reason,
                                 long duration) {
        this.mediaType = mediaType;
        this.reason = reason;
        this.duration = duration;
    }

    public CallSTerminateMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mediaType = RongCallCommon.CallMediaType.valueOf(json.optString("mediaType", "AUDIO"));
            reason = RongCallCommon.CallDisconnectedReason.valueOf(json.optString("reason", "HANGUP"));
            duration = json.optLong("duration");
        } catch (JSONException | IllegalArgumentException e) {
            RLog.e(TAG, "decode", e);
        }
    }

    public CallSTerminateMessage(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /** The end reason on the caller's side. */
    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    /** Seconds the call was connected. */
    public long getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("mediaType", mediaType.name());
            json.put("reason", reason.name());
            json.put("duration", duration);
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
        ParcelUtils.writeToParcel(dest, new String(encode(), StandardCharsets.UTF_8));
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel source) {
            return new CallSTerminateMessage(source);
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
