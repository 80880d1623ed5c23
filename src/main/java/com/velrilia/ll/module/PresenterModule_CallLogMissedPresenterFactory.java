/*
 * Provides an ICallRecordMissedPresenter by calling PresenterModule.callLogMissedPresenter().
 * get() and the public static helper share the same path, and that helper turns a null return into
 * a NullPointerException.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ICallRecordMissedPresenter;

import javax.inject.Provider;

/**
 * Provides the ICallRecordMissedPresenter from PresenterModule.callLogMissedPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_CallLogMissedPresenterFactory implements Provider<ICallRecordMissedPresenter> {
  private final PresenterModule module;

  public PresenterModule_CallLogMissedPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ICallRecordMissedPresenter get() {
    return callLogMissedPresenter(module);
  }

  /**
   * Same as calling the constructor. It keeps the module reference as given without checking it,
   * and each call returns a separate factory object.
   */
  public static PresenterModule_CallLogMissedPresenterFactory create(PresenterModule module) {
    return new PresenterModule_CallLogMissedPresenterFactory(module);
  }

  public static ICallRecordMissedPresenter callLogMissedPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.callLogMissedPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
