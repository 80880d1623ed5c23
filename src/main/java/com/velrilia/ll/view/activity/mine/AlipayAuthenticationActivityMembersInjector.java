/*
 * Injects the single certification presenter field of an AlipayAuthenticationActivity. The value
 * comes from a Dagger provider at injection time, or from a caller through the static setter.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IAlipayCertifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipayAuthenticationActivityMembersInjector implements MembersInjector<AlipayAuthenticationActivity> {
  private final Provider<IAlipayCertifyPresenter> alipayCertifyPresenterProvider;

  public AlipayAuthenticationActivityMembersInjector(
      Provider<IAlipayCertifyPresenter> alipayCertifyPresenterProvider) {
    this.alipayCertifyPresenterProvider = alipayCertifyPresenterProvider;
  }

  @Override
  public void injectMembers(AlipayAuthenticationActivity instance) {
    // The provider is asked on every call, and its result, null included, is written without any
    // check.
    instance.alipayCertifyPresenter = alipayCertifyPresenterProvider.get();
  }

  public static void injectAlipayCertifyPresenter(AlipayAuthenticationActivity instance,
      IAlipayCertifyPresenter alipayCertifyPresenter) {
    instance.alipayCertifyPresenter = alipayCertifyPresenter;
  }
}
