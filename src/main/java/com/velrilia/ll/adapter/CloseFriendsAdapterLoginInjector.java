package com.velrilia.ll.adapter;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built CloseFriendsAdapter, so those
 * fields must stay non-private and keep these names and types.
 */
public final class CloseFriendsAdapterLoginInjector implements MembersInjector<CloseFriendsAdapter> {
  private final Provider<ILoginSupport> loginServiceProvider;

  public CloseFriendsAdapterLoginInjector(Provider<ILoginSupport> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(CloseFriendsAdapter instance) {
    // Takes an ILoginSupport from the provider on each injection. Whether instances are shared
    // depends on the binding's scope.
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<CloseFriendsAdapter> create(Provider<ILoginSupport> loginServiceProvider) {
    return new CloseFriendsAdapterLoginInjector(loginServiceProvider);
  }

  /**
   * A direct field write from Java, which bypasses any Kotlin property setter.
   */
  public static void injectLoginService(CloseFriendsAdapter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
