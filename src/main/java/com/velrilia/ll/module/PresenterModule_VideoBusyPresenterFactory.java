/*
 * Turns PresenterModule's videoBusyPresenter() into a Provider of IVideoBusyPresenter. The
 * instance method get() forwards to the static helper, so both entry points share the same null
 * check and call the module on every request.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IVideoBusyPresenter;

import javax.inject.Provider;

public final class PresenterModule_VideoBusyPresenterFactory implements Provider<IVideoBusyPresenter> {
  private final PresenterModule module;

  public PresenterModule_VideoBusyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IVideoBusyPresenter get() {
    return videoBusyPresenter(module);
  }

  public static PresenterModule_VideoBusyPresenterFactory create(PresenterModule module) {
    return new PresenterModule_VideoBusyPresenterFactory(module);
  }

  public static IVideoBusyPresenter videoBusyPresenter(PresenterModule instance) {
    // The module method must not return null; Dagger's checkNotNull fails fast with this message
    // instead of handing null to a dependent.
    return Preconditions.checkNotNull(
        instance.videoBusyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
