/*
 * Fills the three @Inject services of a VideoPlaysActivity that already exists. Each provider is
 * stored when this object is constructed and asked for a value only in injectMembers. The values
 * are assigned in this order: router, login, check. Because the static methods write the fields
 * directly, those Kotlin fields must stay non-private with these names.
 */
package com.velrilia.ll.view.widget;

import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built VideoPlaysActivity, so those
 * fields must stay non-private and keep these names and types.
 */
public final class VideoPlaysActivity_MembersInjector implements MembersInjector<VideoPlaysActivity> {
  /**
   * There is one provider per field, and each is fixed at construction.
   */
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  public VideoPlaysActivity_MembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    // Storing the providers resolves nothing.
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(VideoPlaysActivity instance) {
    // Each get() is called once for every injection.
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  /**
   * This static factory is equivalent to the constructor.
   */
  public static MembersInjector<VideoPlaysActivity> create(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    return new VideoPlaysActivity_MembersInjector(routerServiceProvider, loginServiceProvider, checkServiceProvider);
  }

  /**
   * Each setter assigns its value without checking it.
   */
  public static void injectRouterService(VideoPlaysActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(VideoPlaysActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(VideoPlaysActivity instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
