/*
 * Makes ServiceModule.notificationService available as a Provider of INotificationSupport, holding
 * the module in a final field from construction onward.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.INotificationSupport;

import javax.inject.Provider;

public final class ServiceModule_NotificationServiceFactory implements Provider<INotificationSupport> {
  private final ServiceModule module;

  public ServiceModule_NotificationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public INotificationSupport get() {
    return notificationService(module);
  }

  public static ServiceModule_NotificationServiceFactory create(ServiceModule module) {
    return new ServiceModule_NotificationServiceFactory(module);
  }

  public static INotificationSupport notificationService(ServiceModule instance) {
    // Returns the module's INotificationSupport as is; if the module yields null, checkNotNull
    // throws NullPointerException with this message instead.
    return Preconditions.checkNotNull(instance.notificationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
