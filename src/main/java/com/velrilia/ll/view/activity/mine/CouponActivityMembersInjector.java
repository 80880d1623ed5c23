/*
 * Sets the coupon presenter on a CouponActivity, resolved from the Dagger provider at injection
 * time or passed in through the static method.
 */
package com.velrilia.ll.view.activity.mine;

import com.pridedex.interfaces.presenter.ICouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivityMembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<ICouponPresenter> couponPresenterProvider;

  public CouponActivityMembersInjector(Provider<ICouponPresenter> couponPresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // Each call asks the provider afresh and overwrites the field.
    instance.couponPresenter = couponPresenterProvider.get();
  }

  public static void injectCouponPresenter(
      CouponActivity instance, ICouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }
}
