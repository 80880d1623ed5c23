package com.velrilia.ll.target.adapter;

import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built TcVipUserAdapter, so those
 * fields must stay non-private and keep these names and types.
 */
public final class TcVipUserAdapterOssInjector implements MembersInjector<TcVipUserAdapter> {
  private final Provider<IOssSupport> iOssSupportProvider;

  public TcVipUserAdapterOssInjector(Provider<IOssSupport> iOssSupportProvider) {
    this.iOssSupportProvider = iOssSupportProvider;
  }

  @Override
  public void injectMembers(TcVipUserAdapter instance) {
    // Calls get() on each injection, so whether adapters share one IOssSupport depends on the
    // provider's scope.
    injectIOssSupport(instance, iOssSupportProvider.get());
  }

  public static MembersInjector<TcVipUserAdapter> create(Provider<IOssSupport> iOssSupportProvider) {
    return new TcVipUserAdapterOssInjector(iOssSupportProvider);
  }

  /**
   * Writes the field with no null check, so a null support is stored as it is.
   */
  public static void injectIOssSupport(TcVipUserAdapter instance, IOssSupport iOssSupport) {
    instance.iOssSupport = iOssSupport;
  }
}
