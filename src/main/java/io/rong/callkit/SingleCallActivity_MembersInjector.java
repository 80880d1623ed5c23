/*
 * Copies five dependencies from Dagger providers into the fields of a SingleCallActivity that
 * already exists. The constructor or create stores the providers. Each injectMembers call then
 * asks every provider for a value and hands it to the matching static inject method, which does a
 * plain field assignment. Whether the activity gets a shared or a new object depends on each
 * provider's scope, because get is called again on every injection.
 */
package io.rong.callkit;

import com.pridedex.interfaces.presenter.ISingleCallPresenter;
import com.pridedex.interfaces.support.IConversationSupport;
import com.pridedex.interfaces.support.IImSupport;
import com.pridedex.interfaces.support.ILoginSupport;
import com.pridedex.interfaces.support.IReportSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built SingleCallActivity, so those
 * fields must stay non-private and keep these names and types.
 */
public final class SingleCallActivity_MembersInjector implements MembersInjector<SingleCallActivity> {
  /**
   * Nothing here caches what a provider returns, so injecting twice calls every get twice.
   */
  private final Provider<ISingleCallPresenter> singleCallPresenterProvider;

  private final Provider<IConversationSupport> conversationServiceProvider;

  private final Provider<IReportSupport> dataReportServiceProvider;

  private final Provider<ILoginSupport> loginServiceProvider;

  private final Provider<IImSupport> imServiceProvider;

  public SingleCallActivity_MembersInjector(Provider<ISingleCallPresenter> singleCallPresenterProvider,
      Provider<IConversationSupport> conversationServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    this.singleCallPresenterProvider = singleCallPresenterProvider;
    this.conversationServiceProvider = conversationServiceProvider;
    this.dataReportServiceProvider = dataReportServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.imServiceProvider = imServiceProvider;
  }

  @Override
  public void injectMembers(SingleCallActivity instance) {
    // Fields are filled in this order: presenter, conversation, report, login, IM. If one get
    // throws, the fields before it are already written and the rest keep their old values.
    injectSingleCallPresenter(instance, singleCallPresenterProvider.get());
    injectConversationService(instance, conversationServiceProvider.get());
    injectDataReportService(instance, dataReportServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectImService(instance, imServiceProvider.get());
  }

  /**
   * Does the same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<SingleCallActivity> create(Provider<ISingleCallPresenter> singleCallPresenterProvider,
      Provider<IConversationSupport> conversationServiceProvider,
      Provider<IReportSupport> dataReportServiceProvider,
      Provider<ILoginSupport> loginServiceProvider,
      Provider<IImSupport> imServiceProvider) {
    return new SingleCallActivity_MembersInjector(singleCallPresenterProvider, conversationServiceProvider, dataReportServiceProvider, loginServiceProvider, imServiceProvider);
  }

  /**
   * Assigns the given value with no null check. A later injectMembers on the same activity
   * overwrites it, and the same holds for the four setters below.
   */
  public static void injectSingleCallPresenter(SingleCallActivity instance, ISingleCallPresenter singleCallPresenter) {
    instance.singleCallPresenter = singleCallPresenter;
  }

  public static void injectConversationService(SingleCallActivity instance, IConversationSupport conversationService) {
    instance.conversationService = conversationService;
  }

  public static void injectDataReportService(SingleCallActivity instance, IReportSupport dataReportService) {
    instance.dataReportService = dataReportService;
  }

  public static void injectLoginService(SingleCallActivity instance, ILoginSupport loginService) {
    instance.loginService = loginService;
  }

  public static void injectImService(SingleCallActivity instance, IImSupport imService) {
    instance.imService = imService;
  }
}
