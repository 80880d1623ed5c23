/*
 * Dagger member injection for TurntablePopup: the constructor keeps a Provider for the presenter
 * and one for login support, and injectMembers fetches one value from each and assigns it to the
 * popup's field through the static inject methods.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.ITurntablePresenter;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built TurntablePopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class TurntablePopup_MembersInjector implements MembersInjector<TurntablePopup> {
  private final Provider<ITurntablePresenter> turntablePresenterProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public TurntablePopup_MembersInjector(Provider<ITurntablePresenter> turntablePresenterProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.turntablePresenterProvider = turntablePresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(TurntablePopup instance) {
    // Each call fetches from both Providers again, presenter first; whether the instances are
    // shared depends on the binding's scope.
    injectTurntablePresenter(instance, turntablePresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static MembersInjector<TurntablePopup> create(Provider<ITurntablePresenter> turntablePresenterProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    return new TurntablePopup_MembersInjector(turntablePresenterProvider, loginServiceProvider);
  }

  /**
   * Public and static so a caller holding a value can set the field directly, skipping the
   * Provider.
   */
  public static void injectTurntablePresenter(TurntablePopup instance, ITurntablePresenter turntablePresenter) {
    instance.turntablePresenter = turntablePresenter;
  }

  public static void injectLoginService(TurntablePopup instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
