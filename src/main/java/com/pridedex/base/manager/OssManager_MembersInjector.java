package com.pridedex.base.manager;

import com.pridedex.base.api.WebApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built OssManager, so those
 * fields must stay non-private and keep these names and types.
 */
public final class OssManager_MembersInjector implements MembersInjector<OssManager> {
  private final Provider<WebApi> webApiProvider;

  public OssManager_MembersInjector(Provider<WebApi> webApiProvider) {
    this.webApiProvider = webApiProvider;
  }

  @Override
  public void injectMembers(OssManager instance) {
    // Takes a value from the provider on every injection. Whether it is the same instance each
    // time depends on how WebApi is bound.
    injectWebApi(instance, webApiProvider.get());
  }

  public static MembersInjector<OssManager> create(Provider<WebApi> webApiProvider) {
    return new OssManager_MembersInjector(webApiProvider);
  }

  /**
   * Static, so the field can be set directly without going through a provider.
   */
  public static void injectWebApi(OssManager instance, WebApi webApi) {
    instance.webApi = webApi;
  }
}
