/*
 * Assigns the six dependencies a MainPresenter receives here (WebApi, IOssSupport, ILoginSupport,
 * IImSupport, IReportSupport and IContactSupport), each through its own static method that writes
 * one package-visible field.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.IReportSupport;

import dagger.MembersInjector;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Every call throws UnsupportedOperationException, so code typed only as MembersInjector cannot
   * fill these fields.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    // Fields are assigned only through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectWebApi(MainPresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(MainPresenter instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(MainPresenter instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(MainPresenter instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectDataReportService(MainPresenter instance,
      IReportSupport dataReportService) {
    // The IReportSupport value lands in a field named dataReportService, not reportService.
    instance.dataReportService = dataReportService;
  }

  public static void injectContactService(MainPresenter instance,
      IContactSupport contactService) {
    // Each setter is independent, so call order is free and a later call replaces the earlier
    // value.
    instance.contactService = contactService;
  }
}
