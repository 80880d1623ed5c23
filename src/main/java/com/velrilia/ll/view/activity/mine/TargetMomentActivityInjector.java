/*
 * Sets the login support field of a TargetMomentActivity through one static setter, while
 * injectMembers leaves the instance unchanged.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.support.ILoginSupport;

import dagger.MembersInjector;

public final class TargetMomentActivityInjector implements MembersInjector<TargetMomentActivity> {

  public static void injectLoginService(
      TargetMomentActivity instance, ILoginSupport loginService) {
    // Overwrites any earlier value, null included.
    instance.loginService = loginService;
  }

  @Override
  public void injectMembers(TargetMomentActivity instance) {
    // Injection goes through the static setters.
  }
}
