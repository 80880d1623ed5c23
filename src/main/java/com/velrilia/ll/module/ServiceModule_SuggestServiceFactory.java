/*
 * Wraps ServiceModule.suggestService as a Provider of ISuggestSupport, delegating both get() and
 * the static helper to that one module method.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.ISuggestSupport;

import javax.inject.Provider;

public final class ServiceModule_SuggestServiceFactory implements Provider<ISuggestSupport> {
  private final ServiceModule module;

  public ServiceModule_SuggestServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ISuggestSupport get() {
    return suggestService(module);
  }

  public static ServiceModule_SuggestServiceFactory create(ServiceModule module) {
    return new ServiceModule_SuggestServiceFactory(module);
  }

  public static ISuggestSupport suggestService(ServiceModule instance) {
    // A null from suggestService is not injected: checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.suggestService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
