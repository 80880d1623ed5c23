/*
 * Bridges ServiceModule.insideMsgService to the Provider interface, so injection code can fetch
 * IInsideAppMessageSupport without calling the module directly.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IInsideAppMessageSupport;

import javax.inject.Provider;

public final class ServiceModule_InsideMsgServiceFactory implements Provider<IInsideAppMessageSupport> {
  private final ServiceModule module;

  public ServiceModule_InsideMsgServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IInsideAppMessageSupport get() {
    return insideMsgService(module);
  }

  public static ServiceModule_InsideMsgServiceFactory create(ServiceModule module) {
    return new ServiceModule_InsideMsgServiceFactory(module);
  }

  public static IInsideAppMessageSupport insideMsgService(ServiceModule instance) {
    // A null return from insideMsgService ends in a NullPointerException carrying this message;
    // each call repeats the module lookup and nothing is stored.
    return Preconditions.checkNotNull(instance.insideMsgService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
