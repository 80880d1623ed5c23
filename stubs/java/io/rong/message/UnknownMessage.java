// Stand-in for RongCloud IMLib (io.rong.message.UnknownMessage), which no registry here serves: the
// content of a received message whose object name no registered class carries; keeps the raw bytes.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:UnknownMsg", flag = MessageTag.ISPERSISTED)
public class UnknownMessage extends MessageContent {
    private final byte[] data;

    public UnknownMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    public static final Creator<UnknownMessage> CREATOR = new Creator<UnknownMessage>() {
        @Override
        public UnknownMessage createFromParcel(Parcel source) {
            return new UnknownMessage(source.createByteArray());
        }

        @Override
        public UnknownMessage[] newArray(int size) {
            return new UnknownMessage[size];
        }
    };
}
