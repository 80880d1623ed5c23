/*
 * Sets the login support and expend-list presenter on an ExpendListActivity through two
 * independent static field assignments; no router is set here.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IExpendListPresenter;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class ExpendListActivityInjector implements MembersInjector<ExpendListActivity> {
  @Override
  public void injectMembers(ExpendListActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectLoginService(ExpendListActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  /**
   * The parameter expendPresenter fills the field of the same name; null is stored unchanged.
   */
  public static void injectExpendPresenter(ExpendListActivity instance,
      IExpendListPresenter expendPresenter) {
    instance.expendPresenter = expendPresenter;
  }
}
