/*
 * Adapts PresenterModule.conversationPresenter() to Provider<IConversationPresenter>. get() is a
 * thin call into a static helper that invokes the module method and requires a non-null return.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IConversationPresenter;

import javax.inject.Provider;

/**
 * Provides the IConversationPresenter from PresenterModule.conversationPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ConversationPresenterFactory implements Provider<IConversationPresenter> {
  private final PresenterModule module;

  public PresenterModule_ConversationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Two get() calls reach the module method twice. Whether they yield the same presenter is
   * decided by PresenterModule.
   */
  @Override
  public IConversationPresenter get() {
    return conversationPresenter(module);
  }

  public static PresenterModule_ConversationPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ConversationPresenterFactory(module);
  }

  public static IConversationPresenter conversationPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.conversationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
