/*
 * Dagger provider for IReportPresenter: get() asks the module's reportPresenter() for a presenter
 * on every call. The static create() and reportPresenter() let component code build the factory or
 * skip it.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IReportPresenter;

import javax.inject.Provider;

/**
 * Provides the IReportPresenter from PresenterModule.reportPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ReportPresenterFactory implements Provider<IReportPresenter> {
  private final PresenterModule module;

  public PresenterModule_ReportPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IReportPresenter get() {
    return reportPresenter(module);
  }

  public static PresenterModule_ReportPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ReportPresenterFactory(module);
  }

  public static IReportPresenter reportPresenter(PresenterModule instance) {
    // A null from the module method throws a NullPointerException carrying this message, so no
    // injection site ever receives null.
    return Preconditions.checkNotNull(
        instance.reportPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
