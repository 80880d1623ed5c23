package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IFateMatchingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built FateMatchingPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class FateMatchingPopup_MembersInjector implements MembersInjector<FateMatchingPopup> {
  private final Provider<IFateMatchingPresenter> fateMatchingPresenterProvider;

  public FateMatchingPopup_MembersInjector(Provider<IFateMatchingPresenter> fateMatchingPresenterProvider) {
    this.fateMatchingPresenterProvider = fateMatchingPresenterProvider;
  }

  @Override
  public void injectMembers(FateMatchingPopup instance) {
    // get() runs on every injection, so an unscoped binding gives each popup its own presenter.
    injectFateMatchingPresenter(instance, fateMatchingPresenterProvider.get());
  }

  public static MembersInjector<FateMatchingPopup> create(Provider<IFateMatchingPresenter> fateMatchingPresenterProvider) {
    return new FateMatchingPopup_MembersInjector(fateMatchingPresenterProvider);
  }

  /**
   * This can be called on its own to set the presenter directly. It assigns whatever it is given,
   * null included.
   */
  public static void injectFateMatchingPresenter(FateMatchingPopup instance, IFateMatchingPresenter fateMatchingPresenter) {
    instance.fateMatchingPresenter = fateMatchingPresenter;
  }
}
