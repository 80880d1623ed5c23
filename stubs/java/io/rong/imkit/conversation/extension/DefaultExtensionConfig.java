// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.DefaultExtensionConfig), which
// no registry here serves: the plugins of a conversation's input area (none by default).
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // Always empty; IMKit returns its built-in plugins.
        return new ArrayList<>();
    }
}
