/*
 * Sets a SuccessfulActivity's ILoginSupport field for Dagger. injectMembers fetches a value from
 * the held Provider each time and leaves the plain field write to the static setter.
 */
package com.velrilia.ll.target.view.activity;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessfulActivityMembersInjector
    implements MembersInjector<SuccessfulActivity> {
  private final Provider<ILoginSupport> iLoginSupportProvider;

  public SuccessfulActivityMembersInjector(Provider<ILoginSupport> iLoginSupportProvider) {
    this.iLoginSupportProvider = iLoginSupportProvider;
  }

  /**
   * Calling this twice reads the provider again and replaces the field.
   */
  @Override
  public void injectMembers(SuccessfulActivity instance) {
    injectILoginSupport(instance, iLoginSupportProvider.get());
  }

  public static void injectILoginSupport(SuccessfulActivity instance,
      ILoginSupport iLoginSupport) {
    instance.iLoginSupport = iLoginSupport;
  }
}
