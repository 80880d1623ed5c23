package com.velrilia.ll.adapter;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built PlazaAdapter, so those
 * fields must stay non-private and keep these names and types.
 */
public final class PlazaAdapterLoginInjector implements MembersInjector<PlazaAdapter> {
  /**
   * Each injection asks this provider for the value.
   */
  private final Provider<ILoginSupport> loginServiceProvider;

  public PlazaAdapterLoginInjector(Provider<ILoginSupport> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(PlazaAdapter instance) {
    // Every call takes a fresh get(); whether that yields a new ILoginSupport depends on the
    // provider's scope.
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<PlazaAdapter> create(Provider<ILoginSupport> loginServiceProvider) {
    return new PlazaAdapterLoginInjector(loginServiceProvider);
  }

  /**
   * Static, so a caller already holding an ILoginSupport can set the field without a provider.
   */
  public static void injectLoginService(PlazaAdapter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
