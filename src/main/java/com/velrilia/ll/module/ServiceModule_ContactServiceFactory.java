/*
 * Supplies IContactSupport by delegating to ServiceModule.contactService(). create() and the
 * constructor are interchangeable, and every get() calls the module method anew and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.support.IContactSupport;

import javax.inject.Provider;

public final class ServiceModule_ContactServiceFactory implements Provider<IContactSupport> {
  private final ServiceModule module;

  public ServiceModule_ContactServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IContactSupport get() {
    return contactService(module);
  }

  public static IContactSupport contactService(ServiceModule instance) {
    // If contactService() returns null, checkNotNull throws a NullPointerException with this
    // message, so dependents never see null.
    return Preconditions.checkNotNull(
        instance.contactService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ContactServiceFactory create(ServiceModule module) {
    return new ServiceModule_ContactServiceFactory(module);
  }
}
