// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.RongExtensionManager), which no
// registry here serves: holds the extension config of the conversation input area.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private DefaultExtensionConfig mExtensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        mExtensionConfig = config;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return mExtensionConfig;
    }
}
