/*
 * Supplies IWebviewPresenter by forwarding to PresenterModule.webviewPresenter(). The module is
 * the factory's only state and is fixed at construction; the static helper lets callers get the
 * value from a module directly, with the same null check.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IWebviewPresenter;

import javax.inject.Provider;

public final class PresenterModule_WebviewPresenterFactory implements Provider<IWebviewPresenter> {
  private final PresenterModule module;

  public PresenterModule_WebviewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IWebviewPresenter get() {
    return webviewPresenter(module);
  }

  public static PresenterModule_WebviewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_WebviewPresenterFactory(module);
  }

  public static IWebviewPresenter webviewPresenter(PresenterModule instance) {
    // Throws a NullPointerException with this message when the module returns null, so no null
    // presenter reaches a dependent.
    return Preconditions.checkNotNull(
        instance.webviewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
