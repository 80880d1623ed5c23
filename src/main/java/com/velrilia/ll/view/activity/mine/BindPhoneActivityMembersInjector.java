/*
 * Supplies a BindPhoneActivity with its phone binding presenter, pulled from a Dagger provider
 * when injectMembers runs or assigned directly by the static setter.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.IPhoneBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<IPhoneBindPresenter> phoneBindPresenterProvider;

  public BindPhoneActivityMembersInjector(
      Provider<IPhoneBindPresenter> phoneBindPresenterProvider) {
    this.phoneBindPresenterProvider = phoneBindPresenterProvider;
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // The field is overwritten on each call, so a second injection replaces the earlier presenter.
    instance.phoneBindPresenter = phoneBindPresenterProvider.get();
  }

  public static void injectPhoneBindPresenter(BindPhoneActivity instance,
      IPhoneBindPresenter phoneBindPresenter) {
    instance.phoneBindPresenter = phoneBindPresenter;
  }
}
