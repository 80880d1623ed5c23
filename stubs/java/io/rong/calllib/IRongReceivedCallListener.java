// Stand-in for RongCloud CallLib (io.rong.calllib.IRongReceivedCallListener), which no registry here
// serves: told when another user calls, so a call screen can be opened.
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);
}
