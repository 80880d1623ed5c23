/*
 * Static setters that store a login service, a check service and a presenter into the
 * package-visible fields of a TimeToReceiveMessageSettingsActivity. Each assigns exactly what it
 * is given, with no null check, so the activity sees whatever was last set, null included.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ITimeToReceiveMessageSettingsPresenter;
import com.pridedex.interfaces.support.ICheckSupport;
import com.pridedex.interfaces.support.ILoginSupport;

public final class TimeToReceiveMessageSettingsActivityInjector {
  public static void setLoginService(TimeToReceiveMessageSettingsActivity target,
      ILoginSupport loginService) {
    target.loginService = loginService;
  }

  public static void setCheckService(TimeToReceiveMessageSettingsActivity target,
      ICheckSupport checkService) {
    target.checkService = checkService;
  }

  public static void setBackgroundRunSetPresenter(TimeToReceiveMessageSettingsActivity target,
      ITimeToReceiveMessageSettingsPresenter backgroundRunSetPresenter) {
    target.backgroundRunSetPresenter = backgroundRunSetPresenter;
  }
}
