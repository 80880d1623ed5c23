// Stand-in for RongCloud CallKit (io.rong.callkit.util.CallKitUtils), which no registry here serves.
package io.rong.callkit.util;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.Message;

public class CallKitUtils {

    /** A call the user missed (not answered, or cancelled by the caller) stays unread; others are read. */
    public static Message.ReceivedStatus getReceivedStatus(RongCallCommon.CallDisconnectedReason reason) {
        boolean missed = reason == RongCallCommon.CallDisconnectedReason.NO_RESPONSE
                || reason == RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL;
        return new Message.ReceivedStatus(missed ? Message.ReceivedStatus.UNREAD : Message.ReceivedStatus.READ);
    }
}
