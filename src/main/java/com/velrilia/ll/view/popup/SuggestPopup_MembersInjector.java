/*
 * Fills a SuggestPopup's suggestion presenter and router fields. injectMembers draws one value
 * from each of the two providers and hands it to a static method that writes the field.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.interfaces.presenter.ISuggestPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built SuggestPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class SuggestPopup_MembersInjector implements MembersInjector<SuggestPopup> {
  private final Provider<ISuggestPresenter> suggestPresenterProvider;

  private final Provider<IRouterManager> routerServiceProvider;

  /**
   * Stores the providers only. Each one is queried again on every injectMembers call.
   */
  public SuggestPopup_MembersInjector(Provider<ISuggestPresenter> suggestPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    this.suggestPresenterProvider = suggestPresenterProvider;
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(SuggestPopup instance) {
    // The order is presenter, then router. A throwing provider leaves the later field unset.
    injectSuggestPresenter(instance, suggestPresenterProvider.get());
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<SuggestPopup> create(Provider<ISuggestPresenter> suggestPresenterProvider,
      Provider<IRouterManager> routerServiceProvider) {
    // Builds the same injector as the constructor, returned as the interface.
    return new SuggestPopup_MembersInjector(suggestPresenterProvider, routerServiceProvider);
  }

  /**
   * Writes the value as given, null included.
   */
  public static void injectSuggestPresenter(SuggestPopup instance, ISuggestPresenter suggestPresenter) {
    instance.suggestPresenter = suggestPresenter;
  }

  public static void injectRouterService(SuggestPopup instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }
}
