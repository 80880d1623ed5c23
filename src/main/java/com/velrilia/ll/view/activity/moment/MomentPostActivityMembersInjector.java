/*
 * Assigns the post presenter and login support of a MomentPostActivity from two Dagger providers.
 * injectMembers calls get() on each and passes the result to the static setter, which writes the
 * activity field directly. Either setter can also be used on its own.
 */
package com.velrilia.ll.view.activity.moment;

import com.pridedex.interfaces.presenter.IMomentPostPresenter;
import com.pridedex.interfaces.support.ILoginSupport;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MomentPostActivityMembersInjector implements MembersInjector<MomentPostActivity> {
  private final Provider<IMomentPostPresenter> postPresenterProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  public MomentPostActivityMembersInjector(Provider<IMomentPostPresenter> postPresenterProvider,
      Provider<ILoginSupport> loginServiceProvider) {
    this.postPresenterProvider = postPresenterProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Both providers are asked again on each call, so a second injection overwrites both fields.
   */
  @Override
  public void injectMembers(MomentPostActivity instance) {
    injectPostPresenter(instance, postPresenterProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectPostPresenter(MomentPostActivity instance, IMomentPostPresenter postPresenter) {
    instance.postPresenter = postPresenter;
  }

  public static void injectLoginService(MomentPostActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
