/*
 * Gives a PhoneBindPresenter its IWxSupport, WebApi, IOssSupport, ILoginSupport and IImSupport,
 * each through its own static method that writes one field directly.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

public final class PhoneBindPresenterMembersInjector
    implements MembersInjector<PhoneBindPresenter> {
  /**
   * Rejects every call, null instance included, before any field is touched.
   */
  @Override
  public void injectMembers(PhoneBindPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWxService(PhoneBindPresenter instance, IWxSupport wxService) {
    // No argument check: a null wxService is stored, and a repeat call overwrites it.
    instance.wxService = wxService;
  }

  public static void injectWebApi(PhoneBindPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(PhoneBindPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(PhoneBindPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(PhoneBindPresenter instance, IImSupport imService) {
    // Independent of the four setters above, so it may be called first or last.
    instance.imService = imService;
  }
}
