/*
 * Serves IGiftSupport from ServiceModule.giftService through the Provider interface; get() and the
 * static giftService method share one code path.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IGiftSupport;

import javax.inject.Provider;

public final class ServiceModule_GiftServiceFactory implements Provider<IGiftSupport> {
  private final ServiceModule module;

  public ServiceModule_GiftServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IGiftSupport get() {
    return giftService(module);
  }

  public static ServiceModule_GiftServiceFactory create(ServiceModule module) {
    return new ServiceModule_GiftServiceFactory(module);
  }

  public static IGiftSupport giftService(ServiceModule instance) {
    // Rejects a null service with NullPointerException; otherwise returns the module's value as
    // is, without caching it.
    return Preconditions.checkNotNull(instance.giftService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
