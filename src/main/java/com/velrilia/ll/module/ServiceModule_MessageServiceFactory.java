/*
 * Provider wrapper around ServiceModule.messageService that returns IMessageSupport; create() is a
 * static shorthand for the constructor.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IMessageSupport;

import javax.inject.Provider;

public final class ServiceModule_MessageServiceFactory implements Provider<IMessageSupport> {
  private final ServiceModule module;

  public ServiceModule_MessageServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IMessageSupport get() {
    return messageService(module);
  }

  public static ServiceModule_MessageServiceFactory create(ServiceModule module) {
    return new ServiceModule_MessageServiceFactory(module);
  }

  public static IMessageSupport messageService(ServiceModule instance) {
    // The module method runs on every get(); its result is checked for null, which raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.messageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
