/*
 * Sets four fields of a SetWechatActivity through one static setter each: the web API, the
 * WeChat-settings presenter, the router and the login support. injectMembers is empty, so the
 * activity receives these only when the static setters are called.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.ISetWechatPresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class SetWechatActivityInjector implements MembersInjector<SetWechatActivity> {

  public static void injectWebApi(SetWechatActivity instance, WebApi webApi) {
    // Each setter is an unchecked assignment, so calling one twice keeps the last value.
    instance.webApi = webApi;
  }

  public static void injectSetWechatPresenter(
      SetWechatActivity instance, ISetWechatPresenter setWechatPresenter) {
    instance.setWechatPresenter = setWechatPresenter;
  }

  public static void injectRouterService(SetWechatActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(SetWechatActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  @Override
  public void injectMembers(SetWechatActivity instance) {
    // Injection goes through the static setters.
  }
}
