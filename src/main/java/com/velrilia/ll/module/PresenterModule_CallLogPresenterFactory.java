/*
 * Exposes PresenterModule.callLogPresenter() as a Provider of ICallRecordPresenter, with get()
 * forwarding the stored module to a static helper that invokes it and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICallRecordPresenter;

import javax.inject.Provider;

/**
 * Provides the ICallRecordPresenter from PresenterModule.callLogPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CallLogPresenterFactory implements Provider<ICallRecordPresenter> {
  private final PresenterModule module;

  public PresenterModule_CallLogPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call rather than keeping an earlier result. Whether the object
   * differs between calls depends on PresenterModule.
   */
  @Override
  public ICallRecordPresenter get() {
    return callLogPresenter(module);
  }

  public static PresenterModule_CallLogPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CallLogPresenterFactory(module);
  }

  public static ICallRecordPresenter callLogPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.callLogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
