// Stand-in for RongCloud IMKit
// (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig), which no registry here
// serves: how the frame around a message content is drawn.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = true;
    public boolean showProgress = true;
    public boolean showSummaryWithName = true;
}
