/*
 * Fills five fields of a HomeRecommendFragment from javax.inject providers kept from construction
 * on. injectMembers asks each provider for a value once and passes it to the matching static
 * setter. Whether repeated calls share an object depends on each provider's binding. Any static
 * setter can also be used by itself to set one field without an injector instance.
 */
package com.velrilia.ll.view.fragment.home;

import com.pridedex.interfaces.presenter.IRecommendPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IConversationDbSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeRecommendFragmentMembersInjector implements MembersInjector<HomeRecommendFragment> {
  /**
   * The providers are held instead of values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<IRouterManager> routerServiceProvider;
  private final Provider<IRecommendPresenter> recommendPresenterProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IConversationDbSupport> conversationDbServiceProvider;
  private final Provider<ICheckSupport> checkServiceProvider;

  public HomeRecommendFragmentMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<IRecommendPresenter> recommendPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IConversationDbSupport> conversationDbServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    // Stored unchanged; a null provider causes a failure only when injectMembers calls get on it.
    this.routerServiceProvider = routerServiceProvider;
    this.recommendPresenterProvider = recommendPresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.conversationDbServiceProvider = conversationDbServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(HomeRecommendFragment instance) {
    // Assignment goes from router to check service in this fixed order. A throwing get leaves the
    // earlier fields set and the remaining ones untouched.
    injectRouterService(instance, routerServiceProvider.get());
    injectRecommendPresenter(instance, recommendPresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectConversationDbService(instance, conversationDbServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  /**
   * The setter writes the fragment's field directly, so that field needs visibility from this
   * package; a null argument is stored as is.
   */
  public static void injectRouterService(HomeRecommendFragment instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectRecommendPresenter(HomeRecommendFragment instance,
      IRecommendPresenter recommendPresenter) {
    instance.recommendPresenter = recommendPresenter;
  }

  public static void injectLoginService(HomeRecommendFragment instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectConversationDbService(HomeRecommendFragment instance,
      IConversationDbSupport conversationDbService) {
    instance.conversationDbService = conversationDbService;
  }

  public static void injectCheckService(HomeRecommendFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
