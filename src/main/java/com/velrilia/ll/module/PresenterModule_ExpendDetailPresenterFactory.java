/*
 * Supplies an IExpendDetailPresenter via the Provider interface by invoking
 * PresenterModule.expendDetailPresenter(). get() passes the stored module to a static helper that
 * makes the call and checks the result for null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IExpendDetailPresenter;

import javax.inject.Provider;

/**
 * Provides the IExpendDetailPresenter from PresenterModule.expendDetailPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ExpendDetailPresenterFactory implements Provider<IExpendDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ExpendDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IExpendDetailPresenter get() {
    return expendDetailPresenter(module);
  }

  public static PresenterModule_ExpendDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ExpendDetailPresenterFactory(module);
  }

  /**
   * Preconditions.checkNotNull hands back the module's object untouched when it is non-null, and
   * otherwise throws NullPointerException with the message given, so null never reaches the
   * caller.
   */
  public static IExpendDetailPresenter expendDetailPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.expendDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
