// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallCommon), which no registry here serves:
// call media types, end reasons and error codes.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO,
        VIDEO
    }

    /** Why a call ended, seen from this side; REMOTE_ reasons come from the other side. */
    public enum CallDisconnectedReason {
        CANCEL,
        REJECT,
        HANGUP,
        BUSY_LINE,
        NO_RESPONSE,
        NETWORK_ERROR,
        REMOTE_CANCEL,
        REMOTE_REJECT,
        REMOTE_HANGUP,
        REMOTE_BUSY_LINE,
        REMOTE_NO_RESPONSE;

        /** The reason the other side sees when this side ends the call for this reason. */
        public CallDisconnectedReason forRemote() {
            switch (this) {
                case CANCEL:
                    return REMOTE_CANCEL;
                case REJECT:
                    return REMOTE_REJECT;
                case BUSY_LINE:
                    return REMOTE_BUSY_LINE;
                case REMOTE_NO_RESPONSE:
                    return NO_RESPONSE;
                case NO_RESPONSE:
                    return REMOTE_NO_RESPONSE;
                default:
                    return REMOTE_HANGUP;
            }
        }
    }

    public enum CallErrorCode {
        NETWORK_UNAVAILABLE
    }
}
