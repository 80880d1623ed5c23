/*
 * Exposes ServiceModule.conversationService as a Provider of IConversationSupport; create() and
 * the constructor both just store the module.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IConversationSupport;

import javax.inject.Provider;

public final class ServiceModule_ConversationServiceFactory implements Provider<IConversationSupport> {
  private final ServiceModule module;

  public ServiceModule_ConversationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IConversationSupport get() {
    return conversationService(module);
  }

  public static IConversationSupport conversationService(ServiceModule instance) {
    // Each get() reaches this line and asks the module anew; a null result fails here with a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.conversationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ConversationServiceFactory create(ServiceModule module) {
    return new ServiceModule_ConversationServiceFactory(module);
  }
}
