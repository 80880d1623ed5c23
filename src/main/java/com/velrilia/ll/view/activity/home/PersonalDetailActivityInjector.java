/*
 * Fills five service and presenter fields of a PersonalDetailActivity from Dagger providers. The
 * constructor keeps one javax.inject Provider per field. injectMembers asks each provider for a
 * value and hands it to a matching public static setter, which writes the field directly. The
 * static setters can also be called on their own to set a single field. injectMembers sets the
 * fields in a fixed order: router, presenter, login, IM, check.
 */
package com.velrilia.ll.view.activity.home;

import com.pridedex.interfaces.presenter.IPersonalDetailPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailActivityInjector implements MembersInjector<PersonalDetailActivity> {
  /**
   * Providers are stored instead of values, so instances are obtained only when injectMembers
   * runs. Whether get() returns a shared or a new object depends on how the provider is bound.
   */
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<IPersonalDetailPresenter> personalDetailPresenterProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  public PersonalDetailActivityInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<IPersonalDetailPresenter> personalDetailPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.personalDetailPresenterProvider = personalDetailPresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(PersonalDetailActivity instance) {
    // Each get() runs just before its setter. If a provider throws, the fields earlier in this
    // sequence are already set and the later ones are left as they were.
    injectRouterService(instance, routerServiceProvider.get());
    injectPersonalDetailPresenter(instance, personalDetailPresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  /**
   * Writes the field with no null check. The activity's field must therefore be visible from this
   * package, meaning not private, or this assignment would not compile.
   */
  public static void injectRouterService(PersonalDetailActivity instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectPersonalDetailPresenter(PersonalDetailActivity instance,
      IPersonalDetailPresenter personalDetailPresenter) {
    instance.personalDetailPresenter = personalDetailPresenter;
  }

  public static void injectLoginService(PersonalDetailActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(PersonalDetailActivity instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectCheckService(PersonalDetailActivity instance,
      ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
