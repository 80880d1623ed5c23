/*
 * Fills a PersonalDetailPresenter's WebApi, ISuggestSupport, IOssSupport, ILoginSupport and
 * IImSupport fields through five static methods, each a single direct assignment to a
 * package-visible field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

public final class PersonalDetailPresenterMembersInjector
    implements MembersInjector<PersonalDetailPresenter> {
  /**
   * Always throws UnsupportedOperationException, so code typed as MembersInjector cannot inject
   * this presenter.
   */
  @Override
  public void injectMembers(PersonalDetailPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(PersonalDetailPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectSuggestService(PersonalDetailPresenter instance,
      ISuggestSupport suggestService) {
    // Stores the ISuggestSupport reference as given, null included; the object is shared, not
    // copied.
    instance.suggestService = suggestService;
  }

  public static void injectOssService(PersonalDetailPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(PersonalDetailPresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(PersonalDetailPresenter instance, IImSupport imService) {
    // Order among the setters is free, since none reads another's field.
    instance.imService = imService;
  }
}
