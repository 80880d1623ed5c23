// Stand-in for RongCloud IMLib (io.rong.imlib.model.MessageContent), which no registry here serves:
// base of every message payload. A subclass carries @MessageTag, encodes itself to bytes (JSON) and
// is rebuilt on receipt through its constructor(byte[]).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public abstract byte[] encode();
}
