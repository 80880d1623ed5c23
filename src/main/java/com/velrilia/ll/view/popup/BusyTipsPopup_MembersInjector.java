package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.IBusyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built BusyTipsPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class BusyTipsPopup_MembersInjector implements MembersInjector<BusyTipsPopup> {
  private final Provider<IBusyPresenter> busyPresenterProvider;

  public BusyTipsPopup_MembersInjector(Provider<IBusyPresenter> busyPresenterProvider) {
    this.busyPresenterProvider = busyPresenterProvider;
  }

  @Override
  public void injectMembers(BusyTipsPopup instance) {
    // get() runs on every injection, so an unscoped binding gives each popup its own presenter.
    injectBusyPresenter(instance, busyPresenterProvider.get());
  }

  public static MembersInjector<BusyTipsPopup> create(Provider<IBusyPresenter> busyPresenterProvider) {
    return new BusyTipsPopup_MembersInjector(busyPresenterProvider);
  }

  /**
   * This can be called on its own, for example to set a fake presenter. It assigns whatever it is
   * given, null included.
   */
  public static void injectBusyPresenter(BusyTipsPopup instance, IBusyPresenter busyPresenter) {
    instance.busyPresenter = busyPresenter;
  }
}
