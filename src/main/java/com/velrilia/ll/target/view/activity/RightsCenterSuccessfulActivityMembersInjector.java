/*
 * Injects the ILoginSupport field of a RightsCenterSuccessfulActivity. The stored Provider is
 * queried on each injectMembers call, and its result goes through the static setter, which can
 * also be called on its own.
 */
package com.velrilia.ll.target.view.activity;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightsCenterSuccessfulActivityMembersInjector
    implements MembersInjector<RightsCenterSuccessfulActivity> {
  private final Provider<ILoginSupport> iLoginSupportProvider;

  public RightsCenterSuccessfulActivityMembersInjector(
      Provider<ILoginSupport> iLoginSupportProvider) {
    this.iLoginSupportProvider = iLoginSupportProvider;
  }

  @Override
  public void injectMembers(RightsCenterSuccessfulActivity instance) {
    injectILoginSupport(instance, iLoginSupportProvider.get());
  }

  /**
   * Overwrites any earlier value of the field.
   */
  public static void injectILoginSupport(RightsCenterSuccessfulActivity instance,
      ILoginSupport iLoginSupport) {
    instance.iLoginSupport = iLoginSupport;
  }
}
