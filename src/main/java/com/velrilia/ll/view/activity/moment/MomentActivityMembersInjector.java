/*
 * Fills the four dependency fields of a MomentActivity from Dagger providers. The constructor
 * keeps one Provider per dependency. injectMembers pulls a value from each with get() and passes
 * it to the matching static setter, which writes the activity field directly. Each static setter
 * can also be called alone to set a single field. The fields must be reachable from this package,
 * because the setters assign them without accessors.
 */
package com.velrilia.ll.view.activity.moment;

import com.pridedex.interfaces.presenter.IMomentPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentActivityMembersInjector implements MembersInjector<MomentActivity> {
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IMomentPresenter> momentPresenterProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  public MomentActivityMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<IMomentPresenter> momentPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.momentPresenterProvider = momentPresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  /**
   * get() is called on every provider each time this runs, so injecting the same activity twice
   * replaces all four fields with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(MomentActivity instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectMomentPresenter(instance, momentPresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  public static void injectRouterService(MomentActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectMomentPresenter(MomentActivity instance,
      IMomentPresenter momentPresenter) {
    instance.momentPresenter = momentPresenter;
  }

  public static void injectLoginService(MomentActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(MomentActivity instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
