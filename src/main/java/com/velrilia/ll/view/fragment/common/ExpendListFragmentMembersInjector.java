/*
 * Fills the router, login and expend-list presenter fields of an ExpendListFragment from Dagger
 * providers. The constructor keeps one Provider per dependency, and injectMembers calls get() on
 * each before handing the value to the matching static setter. Each setter writes the fragment
 * field directly and can also be called on its own.
 */
package com.velrilia.ll.view.fragment.common;

import com.pridedex.interfaces.presenter.IExpendListPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpendListFragmentMembersInjector implements MembersInjector<ExpendListFragment> {
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IExpendListPresenter> expendPresenterProvider;

  public ExpendListFragmentMembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IExpendListPresenter> expendPresenterProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.expendPresenterProvider = expendPresenterProvider;
  }

  /**
   * The fields are written in the order router, login, presenter. Every call fetches new values
   * from the providers, so repeating it replaces all three fields.
   */
  @Override
  public void injectMembers(ExpendListFragment instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectExpendPresenter(instance, expendPresenterProvider.get());
  }

  public static void injectRouterService(ExpendListFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(ExpendListFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectExpendPresenter(ExpendListFragment instance,
      IExpendListPresenter expendPresenter) {
    instance.expendPresenter = expendPresenter;
  }
}
