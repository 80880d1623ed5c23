// Stand-in for RongCloud Push (io.rong.push.PushType), which no registry here serves: the channel a
// push came through. Only the IM connection itself exists in this stand-in.
package io.rong.push;

public enum PushType {
    /**
     * Only RONG here; the IMLib enum also lists the vendor push channels.
     */
    RONG
}
