package com.velrilia.ll.wxapi;

import com.pridedex.interfaces.support.IWxSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built WXPayEntryActivity, so those
 * fields must stay non-private and keep these names and types.
 */
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<IWxSupport> wxSupportProvider;

  public WXPayEntryActivity_MembersInjector(Provider<IWxSupport> wxSupportProvider) {
    this.wxSupportProvider = wxSupportProvider;
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // The provider is asked at each injection, so every new screen instance gets its own lookup.
    injectWxSupport(instance, wxSupportProvider.get());
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<IWxSupport> wxSupportProvider) {
    // Only stores the provider; no support is resolved until injectMembers runs.
    return new WXPayEntryActivity_MembersInjector(wxSupportProvider);
  }

  public static void injectWxSupport(WXPayEntryActivity instance, IWxSupport wxSupport) {
    instance.wxSupport = wxSupport;
  }
}
