/*
 * Sets the system message presenter of a SystemMessageActivity through its one static setter, and
 * injectMembers assigns nothing.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ISystemMessagePresenter;

import dagger.MembersInjector;

public final class SystemMessageActivityInjector implements MembersInjector<SystemMessageActivity> {

  public static void injectSystemPresenter(
      SystemMessageActivity instance, ISystemMessagePresenter systemPresenter) {
    // Null is stored as given, and a later call replaces it.
    instance.systemPresenter = systemPresenter;
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    // Injection goes through the static setters.
  }
}
