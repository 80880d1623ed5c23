/*
 * Fills the @Inject fields of a PhotoPreviewsActivity that already exists. The constructor, or
 * create, stores one Provider for each service. injectMembers then asks each provider for a value
 * and hands it to the matching static inject method, in this order: router, login, check, IM. Each
 * static method assigns one field directly, so the activity's fields must stay accessible from
 * this package with these names and types. Nothing is resolved until injectMembers runs.
 */
package com.velrilia.ll.view.widget;

import com.pridedex.interfaces.router.IRouterManager;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built PhotoPreviewsActivity, so those
 * fields must stay non-private and keep these names and types.
 */
public final class PhotoPreviewsActivity_MembersInjector implements MembersInjector<PhotoPreviewsActivity> {
  /**
   * There is one provider per injected field, and each is fixed at construction.
   */
  private final Provider<IRouterManager> routerServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  /**
   * The providers are only stored here. get() is not called until injectMembers runs.
   */
  public PhotoPreviewsActivity_MembersInjector(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.checkServiceProvider = checkServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  @Override
  public void injectMembers(PhotoPreviewsActivity instance) {
    // Each provider's get() is called once for every injectMembers call. Whether the same instance
    // comes back each time depends on that provider's binding.
    injectRouterService(instance, routerServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * This static factory is equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<PhotoPreviewsActivity> create(Provider<IRouterManager> routerServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<ICheckSupport> checkServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    return new PhotoPreviewsActivity_MembersInjector(routerServiceProvider, loginServiceProvider, checkServiceProvider, imServiceProvider);
  }

  /**
   * These setters can also be called one at a time. Each writes its field as given, without
   * checking for null.
   */
  public static void injectRouterService(PhotoPreviewsActivity instance, IRouterManager routerService) {
    instance.routerService = routerService;
  }

  public static void injectLoginService(PhotoPreviewsActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectCheckService(PhotoPreviewsActivity instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }

  public static void injectImService(PhotoPreviewsActivity instance, IImSupport imService) {
    instance.imService = imService;
  }
}
