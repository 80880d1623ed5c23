/*
 * Dagger member injection for VideoCallReviewsPopup: the constructor stores seven Providers, one
 * per injected field. injectMembers fetches a value from each and writes it into the popup through
 * the matching static inject method. create is a factory with the same effect as the constructor.
 */
package com.velrilia.ll.view.popup;

import com.pridedex.base.api.WebApi;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.IContactSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IOssSupport;
import com.pridedex.interfaces.support.ISuggestSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built VideoCallReviewsPopup, so those
 * fields must stay non-private and keep these names and types.
 */
public final class VideoCallReviewsPopup_MembersInjector implements MembersInjector<VideoCallReviewsPopup> {
  /**
   * One Provider per dependency; they are kept unresolved, so each injection asks them again.
   */
  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IContactSupport> contactServiceProvider;

  private final Provider<ISuggestSupport> suggestServiceProvider;

  private final Provider<IOssSupport> ossServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  private final Provider<WebApi> webApiProvider;

  private final Provider<ICheckSupport> checkServiceProvider;

  /**
   * Each Provider is stored as given; nothing is resolved until injectMembers runs.
   */
  public VideoCallReviewsPopup_MembersInjector(Provider<ILoginSupport> loginServiceProvider,
      Provider<IContactSupport> contactServiceProvider,
      Provider<ISuggestSupport> suggestServiceProvider,
      Provider<IOssSupport> ossServiceProvider,
      Provider<IImSupport> imServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.contactServiceProvider = contactServiceProvider;
    this.suggestServiceProvider = suggestServiceProvider;
    this.ossServiceProvider = ossServiceProvider;
    this.imServiceProvider = imServiceProvider;
    this.webApiProvider = webApiProvider;
    this.checkServiceProvider = checkServiceProvider;
  }

  @Override
  public void injectMembers(VideoCallReviewsPopup instance) {
    // Fields are filled in declaration order, login support first and check support last; each
    // get() call may return a shared or a new instance, depending on the binding's scope.
    injectLoginService(instance, loginServiceProvider.get());
    injectContactService(instance, contactServiceProvider.get());
    injectSuggestService(instance, suggestServiceProvider.get());
    injectOssService(instance, ossServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
    // WebApi is a concrete class rather than an interface, but it is injected the same way.
    injectWebApi(instance, webApiProvider.get());
    injectCheckService(instance, checkServiceProvider.get());
  }

  /**
   * Same as calling the constructor, with the parameters in the same order.
   */
  public static MembersInjector<VideoCallReviewsPopup> create(Provider<ILoginSupport> loginServiceProvider,
      Provider<IContactSupport> contactServiceProvider,
      Provider<ISuggestSupport> suggestServiceProvider,
      Provider<IOssSupport> ossServiceProvider,
      Provider<IImSupport> imServiceProvider,
      Provider<WebApi> webApiProvider,
      Provider<ICheckSupport> checkServiceProvider) {
    return new VideoCallReviewsPopup_MembersInjector(loginServiceProvider, contactServiceProvider, suggestServiceProvider, ossServiceProvider, imServiceProvider, webApiProvider, checkServiceProvider);
  }

  /**
   * Each static inject method assigns one field directly, so it can also fill the popup with a
   * value obtained elsewhere, without a Provider.
   */
  public static void injectLoginService(VideoCallReviewsPopup instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectContactService(VideoCallReviewsPopup instance, IContactSupport contactService) {
    instance.contactService = contactService;
  }

  public static void injectSuggestService(VideoCallReviewsPopup instance, ISuggestSupport suggestService) {
    instance.suggestService = suggestService;
  }

  public static void injectOssService(VideoCallReviewsPopup instance, IOssSupport ossService) {
    instance.ossService = ossService;
  }

  public static void injectImService(VideoCallReviewsPopup instance, IImSupport imService) {
    instance.imService = imService;
  }

  public static void injectWebApi(VideoCallReviewsPopup instance, WebApi webApi) {
    instance.webApi = webApi;
  }

  public static void injectCheckService(VideoCallReviewsPopup instance, ICheckSupport checkService) {
    instance.checkService = checkService;
  }
}
