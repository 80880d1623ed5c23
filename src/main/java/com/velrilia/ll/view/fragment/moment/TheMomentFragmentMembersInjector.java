/*
 * Fills TheMomentFragment's web API, router, presenter, login, IM and check fields, one static
 * method per field. injectMembers performs no assignment, so each static method has to be called
 * for its field to be set.
 */
package com.velrilia.ll.view.fragment.moment;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.presenter.IMomentMorePresenter;
import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class TheMomentFragmentMembersInjector implements MembersInjector<TheMomentFragment> {
  @Override
  public void injectMembers(TheMomentFragment instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * Each method simply stores its argument; null is accepted as is, and repeat calls overwrite the
   * previous value.
   */
  public static void injectWebApi(TheMomentFragment instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectRouterService(TheMomentFragment instance,
      IRouterManager routerService) {
    instance.routerService = routerService;
  }

  /**
   * The parameter and field are named plazaPresenter, although the declared type is
   * IMomentMorePresenter.
   */
  public static void injectPlazaPresenter(TheMomentFragment instance,
      IMomentMorePresenter plazaPresenter) {
    instance.plazaPresenter = plazaPresenter;
  }

  public static void injectLoginService(TheMomentFragment instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(TheMomentFragment instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectCheckService(TheMomentFragment instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
