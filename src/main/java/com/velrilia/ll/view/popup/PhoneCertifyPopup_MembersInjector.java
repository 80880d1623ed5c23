package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IPhoneCertifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built PhoneCertifyPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class PhoneCertifyPopup_MembersInjector implements MembersInjector<PhoneCertifyPopup> {
  private final Provider<IPhoneCertifyPresenter> phoneCertifyPresenterProvider;

  public PhoneCertifyPopup_MembersInjector(Provider<IPhoneCertifyPresenter> phoneCertifyPresenterProvider) {
    this.phoneCertifyPresenterProvider = phoneCertifyPresenterProvider;
  }

  @Override
  public void injectMembers(PhoneCertifyPopup instance) {
    // get() runs on every injection, so an unscoped binding gives each popup its own presenter.
    injectPhoneCertifyPresenter(instance, phoneCertifyPresenterProvider.get());
  }

  public static MembersInjector<PhoneCertifyPopup> create(Provider<IPhoneCertifyPresenter> phoneCertifyPresenterProvider) {
    return new PhoneCertifyPopup_MembersInjector(phoneCertifyPresenterProvider);
  }

  /**
   * This can be called on its own to set the presenter directly. It assigns whatever it is given,
   * null included.
   */
  public static void injectPhoneCertifyPresenter(PhoneCertifyPopup instance, IPhoneCertifyPresenter phoneCertifyPresenter) {
    instance.phoneCertifyPresenter = phoneCertifyPresenter;
  }
}
