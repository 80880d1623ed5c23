/*
 * Gives a LoginPwdPresenter its ILoginSupport, the only dependency this class sets, through one
 * static method that assigns the field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class LoginPwdPresenterMembersInjector implements MembersInjector<LoginPwdPresenter> {
  @Override
  public void injectMembers(LoginPwdPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectLoginService(LoginPwdPresenter instance, ILoginSupport loginService) {
    // A null argument is stored as is.
    instance.loginService = loginService;
  }
}
