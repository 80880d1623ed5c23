/*
 * Fills a VideoPlayPresenter's webApi, loginService and imService. The Providers given to the
 * constructor are kept and resolved only by injectMembers, one get() each. Each result is assigned
 * directly through a static setter.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoPlayPresenterMembersInjector implements MembersInjector<VideoPlayPresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<ILoginSupport> loginServiceProvider;
  private final Provider<IImSupport> imServiceProvider;

  public VideoPlayPresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<ILoginSupport> loginServiceProvider, Provider<IImSupport> imServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  /**
   * imService is set last, so a failure in its provider leaves webApi and loginService already
   * written.
   */
  @Override
  public void injectMembers(VideoPlayPresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  public static void injectWebApi(VideoPlayPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectLoginService(VideoPlayPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(VideoPlayPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }
}
