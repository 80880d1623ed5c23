/*
 * Writes a bank card presenter into a BankCardSettingsActivity. injectMembers pulls it from the
 * provider given to the constructor, while the static method stores a value supplied by the
 * caller.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardSettingsActivityMembersInjector implements MembersInjector<BankCardSettingsActivity> {
  private final Provider<IBankCardPresenter> bankCardPresenterProvider;

  public BankCardSettingsActivityMembersInjector(
      Provider<IBankCardPresenter> bankCardPresenterProvider) {
    this.bankCardPresenterProvider = bankCardPresenterProvider;
  }

  @Override
  public void injectMembers(BankCardSettingsActivity instance) {
    instance.bankCardPresenter = bankCardPresenterProvider.get();
  }

  /**
   * Skips the provider entirely; the passed value replaces whatever the field held.
   */
  public static void injectBankCardPresenter(BankCardSettingsActivity instance,
      IBankCardPresenter bankCardPresenter) {
    instance.bankCardPresenter = bankCardPresenter;
  }
}
