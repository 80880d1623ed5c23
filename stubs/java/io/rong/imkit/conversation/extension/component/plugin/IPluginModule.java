// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.extension.component.plugin.IPluginModule),
// which no registry here serves. The conversation screen of this stand-in has no plugin board, so a
// plugin is only a type the extension config returns lists of.
package io.rong.imkit.conversation.extension.component.plugin;

public interface IPluginModule {
}
