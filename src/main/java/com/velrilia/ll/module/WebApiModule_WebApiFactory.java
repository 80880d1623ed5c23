/*
 * Provider of WebApi that calls webApi() on the WebApiModule it holds, so each get() builds a new
 * OkHttpClient and Retrofit proxy.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.base.api.WebApi;

import javax.inject.Provider;

public final class WebApiModule_WebApiFactory implements Provider<WebApi> {
  private final WebApiModule module;

  public WebApiModule_WebApiFactory(WebApiModule module) {
    this.module = module;
  }

  @Override
  public WebApi get() {
    return webApi(module);
  }

  public static WebApiModule_WebApiFactory create(WebApiModule module) {
    return new WebApiModule_WebApiFactory(module);
  }

  public static WebApi webApi(WebApiModule instance) {
    // A null WebApi from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.webApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
