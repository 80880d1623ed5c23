/*
 * Fills two fields of a ChargeListActivity, the login support and the charge list presenter, from
 * Dagger providers stored at construction. injectMembers resolves both in one call, and each of
 * the two static methods sets one field from a value the caller passes.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IChargeListPresenter;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeListActivityMembersInjector implements MembersInjector<ChargeListActivity> {
  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IChargeListPresenter> chargePresenterProvider;

  public ChargeListActivityMembersInjector(Provider<ILoginSupport> loginServiceProvider,
      Provider<IChargeListPresenter> chargePresenterProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.chargePresenterProvider = chargePresenterProvider;
  }

  @Override
  public void injectMembers(ChargeListActivity instance) {
    // Login support is written before the presenter, so a presenter provider that throws leaves
    // the login field already set.
    instance.loginService = loginServiceProvider.get();
    instance.chargePresenter = chargePresenterProvider.get();
  }

  public static void injectLoginService(ChargeListActivity instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectChargePresenter(ChargeListActivity instance,
      IChargeListPresenter chargePresenter) {
    instance.chargePresenter = chargePresenter;
  }
}
