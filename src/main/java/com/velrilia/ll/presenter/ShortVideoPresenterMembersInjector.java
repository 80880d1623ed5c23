/*
 * Assigns a ShortVideoPresenter its IConfigManager, WebApi, IOssSupport and ILoginSupport, one
 * static method per field, each a single assignment to a field visible in this package.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

public final class ShortVideoPresenterMembersInjector
    implements MembersInjector<ShortVideoPresenter> {
  /**
   * Always throws, so a caller typed only as MembersInjector gets no fields set.
   */
  @Override
  public void injectMembers(ShortVideoPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectConfigService(ShortVideoPresenter instance,
      IConfigManager configService) {
    // The IConfigManager reference is kept as given, null included, and a repeat call replaces it.
    instance.configService = configService;
  }

  public static void injectWebApi(ShortVideoPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(ShortVideoPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(ShortVideoPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
