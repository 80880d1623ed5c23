// Stand-in for RongCloud IMLib (io.rong.message.RecallCommandMessage), which no registry here serves:
// the command that asks the other side to replace a sent message with a RecallNotificationMessage.
// Wire content: {"messageUId": "<uid of the recalled message>", "sentTime": ms}.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcCmd", flag = MessageTag.STATUS)
public class RecallCommandMessage extends MessageContent {
    private static final String TAG = "RecallCommand";

    private String messageUId;
    private long sentTime;

    public RecallCommandMessage(String messageUId, long sentTime) {
        this.messageUId = messageUId;
        this.sentTime = sentTime;
    }

    public RecallCommandMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            messageUId = json.optString("messageUId", null);
            sentTime = json.optLong("sentTime");
        } catch (JSONException e) {
            RLog.e(TAG, "decode", e);
        }
    }

    public RecallCommandMessage(Parcel in) {
        messageUId = ParcelUtils.readFromParcel(in);
        String time = ParcelUtils.readFromParcel(in);
        sentTime = time == null ? 0 : Long.parseLong(time);
    }

    public String getMessageUId() {
        return messageUId;
    }

    public long getSentTime() {
        return sentTime;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("messageUId", messageUId);
            json.put("sentTime", sentTime);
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
        ParcelUtils.writeToParcel(dest, messageUId);
        ParcelUtils.writeToParcel(dest, String.valueOf(sentTime));
    }

    public static final Creator<RecallCommandMessage> CREATOR = new Creator<RecallCommandMessage>() {
        @Override
        public RecallCommandMessage createFromParcel(Parcel source) {
            return new RecallCommandMessage(source);
        }

        @Override
        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
        }
    };
}
