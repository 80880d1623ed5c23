/*
 * Sets the short video presenter, router and config manager fields of a ShortVideoActivity through
 * three static setters, while the empty injectMembers assigns nothing.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IShortVideoPresenter;
import com.pridedex.interfaces.router.IRouterManager;

import dagger.MembersInjector;

public final class ShortVideoActivityInjector implements MembersInjector<ShortVideoActivity> {

  public static void injectShortVideoPresenter(
      ShortVideoActivity instance, IShortVideoPresenter shortVideoPresenter) {
    // Each setter writes its argument unchecked, so order does not matter and the last call for
    // each field wins.
    instance.shortVideoPresenter = shortVideoPresenter;
  }

  public static void injectRouterService(ShortVideoActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectConfigService(ShortVideoActivity instance, IConfigManager configService) {
    instance.configService = configService;
  }

  @Override
  public void injectMembers(ShortVideoActivity instance) {
    // Injection goes through the static setters.
  }
}
