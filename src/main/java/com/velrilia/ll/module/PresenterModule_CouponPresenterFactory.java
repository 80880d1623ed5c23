/*
 * Serves PresenterModule.couponPresenter() through the Provider interface by delegating get() to a
 * static helper that calls the module and throws NullPointerException when it returns null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICouponPresenter;

import javax.inject.Provider;

/**
 * Provides the ICouponPresenter from PresenterModule.couponPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CouponPresenterFactory implements Provider<ICouponPresenter> {
  private final PresenterModule module;

  public PresenterModule_CouponPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICouponPresenter get() {
    return couponPresenter(module);
  }

  /**
   * Equivalent to the constructor. It stores the argument as given and returns a new factory each
   * time it is called.
   */
  public static PresenterModule_CouponPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CouponPresenterFactory(module);
  }

  public static ICouponPresenter couponPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.couponPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
