// Stand-in for RongCloud IMLib (io.rong.message.HQVoiceMessage), which no registry here serves: a
// recorded voice clip sent as a file. Wire content: {"remoteUrl": "<url>", "duration": seconds}.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private static final String TAG = "HQVoiceMessage";

    private int duration;

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String url = json.optString("remoteUrl", null);
            if (url != null) {
                setMediaUrl(Uri.parse(url));
            }
            duration = json.optInt("duration");
        } catch (JSONException e) {
            RLog.e(TAG, "decode", e);
        }
    }

    public HQVoiceMessage(Parcel in) {
        String local = ParcelUtils.readFromParcel(in);
        String remote = ParcelUtils.readFromParcel(in);
        setLocalPath(local == null ? null : Uri.parse(local));
        setMediaUrl(remote == null ? null : Uri.parse(remote));
        duration = ParcelUtils.readIntFromParcel(in);
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        // The library's encoder writes more keys than these two, such as the local path and extra,
        // while this stub writes only remoteUrl and duration. The byte[] constructor likewise
        // reads back only those two.
        JSONObject json = new JSONObject();
        try {
            if (getMediaUrl() != null) {
                json.put("remoteUrl", getMediaUrl().toString());
            }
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
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        ParcelUtils.writeToParcel(dest, duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
