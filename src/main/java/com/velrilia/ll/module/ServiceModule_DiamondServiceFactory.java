/*
 * Provides IDiamondSupport by forwarding every get() call to diamondService on the ServiceModule
 * passed to create() or the constructor.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IDiamondSupport;

import javax.inject.Provider;

public final class ServiceModule_DiamondServiceFactory implements Provider<IDiamondSupport> {
  private final ServiceModule module;

  public ServiceModule_DiamondServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IDiamondSupport get() {
    return diamondService(module);
  }

  public static ServiceModule_DiamondServiceFactory create(ServiceModule module) {
    return new ServiceModule_DiamondServiceFactory(module);
  }

  public static IDiamondSupport diamondService(ServiceModule instance) {
    // A null service becomes a NullPointerException here, so an IDiamondSupport obtained through
    // this path is never null.
    return Preconditions.checkNotNull(instance.diamondService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
