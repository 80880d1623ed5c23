/*
 * Supplies a VisitorBindAccountActivity with its ILoginSupport through Dagger's MembersInjector.
 * It reads the held Provider on every injectMembers call and writes the result via the static
 * setter.
 */
package com.velrilia.ll.target.view.activity;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorBindAccountActivityMembersInjector
    implements MembersInjector<VisitorBindAccountActivity> {
  private final Provider<ILoginSupport> iLoginSupportProvider;

  public VisitorBindAccountActivityMembersInjector(Provider<ILoginSupport> iLoginSupportProvider) {
    this.iLoginSupportProvider = iLoginSupportProvider;
  }

  @Override
  public void injectMembers(VisitorBindAccountActivity instance) {
    injectILoginSupport(instance, iLoginSupportProvider.get());
  }

  /**
   * Assigns the field directly with no check on either argument, so a null instance throws
   * NullPointerException.
   */
  public static void injectILoginSupport(
      VisitorBindAccountActivity instance, ILoginSupport iLoginSupport) {
    instance.iLoginSupport = iLoginSupport;
  }
}
