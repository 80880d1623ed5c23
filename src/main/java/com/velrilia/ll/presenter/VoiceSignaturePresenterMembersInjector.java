/*
 * Injects web API, OSS and login support into a VoiceSignaturePresenter. Construction only stores
 * the Providers. injectMembers fetches each once per call and assigns it through a static setter
 * that writes one field with no checks.
 */
package com.velrilia.ll.presenter;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoiceSignaturePresenterMembersInjector implements MembersInjector<VoiceSignaturePresenter> {
  private final Provider<WebApi> webApiProvider;
  private final Provider<IOssSupport> ossServiceProvider;
  private final Provider<ILoginSupport> loginServiceProvider;

  public VoiceSignaturePresenterMembersInjector(Provider<WebApi> webApiProvider,
      Provider<IOssSupport> ossServiceProvider, Provider<ILoginSupport> loginServiceProvider) {
    this.webApiProvider = webApiProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Repeated calls replace all three fields. A null provider fails at its get() after the earlier
   * fields were written.
   */
  @Override
  public void injectMembers(VoiceSignaturePresenter instance) {
    injectWebApi(instance, webApiProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectWebApi(VoiceSignaturePresenter instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectOssService(VoiceSignaturePresenter instance,
      IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectLoginService(VoiceSignaturePresenter instance,
      ILoginSupport loginService) {
    instance.loginService = loginService;
  }
}
