/*
 * Wires an AudioPresenter's WebApi, IOssSupport and ILoginSupport fields through three static
 * methods, each a single assignment with no checks. The setters share no state and may run in any
 * order.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class AudioPresenterMembersInjector implements MembersInjector<AudioPresenter> {
  /**
   * This is a no-op, so an injector reached only through this interface leaves all three fields as
   * they were.
   */
  @Override
  public void injectMembers(AudioPresenter instance) {
    // Members are injected through the static methods below.
  }

  public static void injectWebApi(AudioPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(AudioPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(AudioPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
