/*
 * Hands ServiceModule's IConversationDbSupport to injection sites through a Provider: get() and
 * the static helper both call conversationDbService on the stored module.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IConversationDbSupport;

import javax.inject.Provider;

public final class ServiceModule_ConversationDbServiceFactory implements Provider<IConversationDbSupport> {
  private final ServiceModule module;

  public ServiceModule_ConversationDbServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IConversationDbSupport get() {
    return conversationDbService(module);
  }

  public static IConversationDbSupport conversationDbService(ServiceModule instance) {
    // Throws NullPointerException with this message if the module returns null; no result is
    // cached, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.conversationDbService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ConversationDbServiceFactory create(ServiceModule module) {
    return new ServiceModule_ConversationDbServiceFactory(module);
  }
}
