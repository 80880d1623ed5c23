/*
 * Fills TipPopup's two lateinit @Inject properties, the tip presenter and the router, from two
 * providers. Java can assign them directly because a Kotlin lateinit property's backing field
 * takes its setter's visibility, which is public here.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.ITipPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built TipPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class TipPopup_MembersInjector implements MembersInjector<TipPopup> {
  private final Provider<ITipPresenter> tipPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  public TipPopup_MembersInjector(Provider<ITipPresenter> tipPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.tipPresenterProvider = tipPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(TipPopup instance) {
    // The presenter is set before the router. A provider that throws leaves routerService
    // uninitialized, and reading it later throws.
    injectTipPresenter(instance, tipPresenterProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<TipPopup> create(Provider<ITipPresenter> tipPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    return new TipPopup_MembersInjector(tipPresenterProvider, routerServiceProvider);
  }

  /**
   * TipPopup.onCreate reads tipPresenter right after ComponentUtils.inject, so this field has to
   * be set by then.
   */
  public static void injectTipPresenter(TipPopup instance, ITipPresenter tipPresenter) {
    instance.tipPresenter = tipPresenter;
  }

  public static void injectRouterService(TipPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
