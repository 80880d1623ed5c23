/*
 * Static setters that each write one collaborator (web API, OSS support or login support) into the
 * matching field of a given VideoBusyPresenter; the class holds no values of its own, so the
 * caller supplies both the instance and the dependency.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class VideoBusyPresenterMembersInjector {
  public static void injectWebApi(VideoBusyPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(VideoBusyPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(VideoBusyPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
