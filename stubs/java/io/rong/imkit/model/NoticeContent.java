// Stand-in for RongCloud IMKit (io.rong.imkit.model.NoticeContent), which no registry here serves:
// the connection notice shown above the conversation list.
package io.rong.imkit.model;

public class NoticeContent {
    private String content;
    private boolean isShowNotice;
    private int iconResId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public void setShowNotice(boolean showNotice) {
        isShowNotice = showNotice;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
