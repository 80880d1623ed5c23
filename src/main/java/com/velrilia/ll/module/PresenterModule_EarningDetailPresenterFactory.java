/*
 * Makes PresenterModule.earningDetailPresenter() available as a Provider of
 * IEarningDetailPresenter. On each get() the single stored module goes to the static helper, which
 * calls it and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IEarningDetailPresenter;

import javax.inject.Provider;

/**
 * Provides the IEarningDetailPresenter from PresenterModule.earningDetailPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_EarningDetailPresenterFactory implements Provider<IEarningDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_EarningDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Invokes the module method on every call, so any sharing of one presenter across injections is
   * up to PresenterModule.
   */
  @Override
  public IEarningDetailPresenter get() {
    return earningDetailPresenter(module);
  }

  public static PresenterModule_EarningDetailPresenterFactory create(PresenterModule module) {
    return new PresenterModule_EarningDetailPresenterFactory(module);
  }

  public static IEarningDetailPresenter earningDetailPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.earningDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
