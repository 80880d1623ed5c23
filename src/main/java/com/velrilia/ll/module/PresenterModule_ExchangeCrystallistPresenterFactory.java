/*
 * Provides IExchangeCrystalListPresenter objects from
 * PresenterModule.exchangeCrystallistPresenter(). The factory keeps only the module, and get()
 * delegates to the static helper, which makes the call and rejects a null return.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IExchangeCrystalListPresenter;

import javax.inject.Provider;

/**
 * Provides the IExchangeCrystalListPresenter from PresenterModule.exchangeCrystallistPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_ExchangeCrystallistPresenterFactory implements Provider<IExchangeCrystalListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ExchangeCrystallistPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IExchangeCrystalListPresenter get() {
    return exchangeCrystallistPresenter(module);
  }

  public static PresenterModule_ExchangeCrystallistPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ExchangeCrystallistPresenterFactory(module);
  }

  /**
   * The module method is spelled exchangeCrystallistPresenter, with a lowercase l unlike the
   * interface name, and renaming either side must keep this call in step. A null result raises
   * NullPointerException.
   */
  public static IExchangeCrystalListPresenter exchangeCrystallistPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.exchangeCrystallistPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
