/*
 * Makes PresenterModule.callLogNewPresenter() available as a Provider of ICallRecordNewPresenter.
 * The constructor or create() stores the module, then each get() routes through the static helper
 * for a null-checked call.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICallRecordNewPresenter;

import javax.inject.Provider;

/**
 * Provides the ICallRecordNewPresenter from PresenterModule.callLogNewPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CallLogNewPresenterFactory implements Provider<ICallRecordNewPresenter> {
  private final PresenterModule module;

  public PresenterModule_CallLogNewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICallRecordNewPresenter get() {
    return callLogNewPresenter(module);
  }

  public static PresenterModule_CallLogNewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CallLogNewPresenterFactory(module);
  }

  /**
   * A null from the module method stops here with a NullPointerException and the message below, so
   * callers of get() never receive null.
   */
  public static ICallRecordNewPresenter callLogNewPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.callLogNewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
