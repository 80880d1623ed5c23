package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.ICountDownPopupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built PayCountDownPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class PayCountDownPopup_MembersInjector implements MembersInjector<PayCountDownPopup> {
  private final Provider<ICountDownPopupPresenter> countdownPopupPresenterProvider;

  public PayCountDownPopup_MembersInjector(Provider<ICountDownPopupPresenter> countdownPopupPresenterProvider) {
    this.countdownPopupPresenterProvider = countdownPopupPresenterProvider;
  }

  @Override
  public void injectMembers(PayCountDownPopup instance) {
    // get() runs on every injection, so an unscoped binding gives each popup its own presenter.
    injectCountdownPopupPresenter(instance, countdownPopupPresenterProvider.get());
  }

  public static MembersInjector<PayCountDownPopup> create(Provider<ICountDownPopupPresenter> countdownPopupPresenterProvider) {
    return new PayCountDownPopup_MembersInjector(countdownPopupPresenterProvider);
  }

  /**
   * Here the popup field is named countdownPopupPresenter, lower-case d; a rename on either side
   * must be matched in the other.
   */
  public static void injectCountdownPopupPresenter(PayCountDownPopup instance, ICountDownPopupPresenter countdownPopupPresenter) {
    instance.countdownPopupPresenter = countdownPopupPresenter;
  }
}
