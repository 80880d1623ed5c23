/*
 * Provides ITurntablePresenter values by delegating to PresenterModule.turntablePresenter(). The
 * factory stores only the module, so each get() asks the module again, and whether the same
 * presenter comes back depends entirely on that module method.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ITurntablePresenter;

import javax.inject.Provider;

public final class PresenterModule_TurntablePresenterFactory implements Provider<ITurntablePresenter> {
  private final PresenterModule module;

  public PresenterModule_TurntablePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ITurntablePresenter get() {
    return turntablePresenter(module);
  }

  public static PresenterModule_TurntablePresenterFactory create(PresenterModule module) {
    return new PresenterModule_TurntablePresenterFactory(module);
  }

  public static ITurntablePresenter turntablePresenter(PresenterModule instance) {
    // The null check is the only logic added here: if the module yields null, this throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.turntablePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
