package com.velrilia.ll.wxapi;

import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built WXEntryActivity, so those
 * fields must stay non-private and keep these names and types.
 */
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<IWxSupport> wxSupportProvider;

  public WXEntryActivity_MembersInjector(Provider<IWxSupport> wxSupportProvider) {
    this.wxSupportProvider = wxSupportProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // The provider is asked at each injection, so every new screen instance gets its own lookup.
    injectWxSupport(instance, wxSupportProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<WXEntryActivity> create(Provider<IWxSupport> wxSupportProvider) {
    return new WXEntryActivity_MembersInjector(wxSupportProvider);
  }

  public static void injectWxSupport(WXEntryActivity instance, IWxSupport wxSupport) {
    instance.wxSupport = wxSupport;
  }
}
