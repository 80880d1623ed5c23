/*
 * Adapts PresenterModule to a Provider of ITodayFatePresenter. get() and the static
 * todayFatePresenter helper share one path, so code holding only a module can get a presenter
 * without building a factory; create() is just a static form of the constructor.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.ITodayFatePresenter;

import javax.inject.Provider;

public final class PresenterModule_TodayFatePresenterFactory implements Provider<ITodayFatePresenter> {
  private final PresenterModule module;

  public PresenterModule_TodayFatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ITodayFatePresenter get() {
    return todayFatePresenter(module);
  }

  public static PresenterModule_TodayFatePresenterFactory create(PresenterModule module) {
    return new PresenterModule_TodayFatePresenterFactory(module);
  }

  public static ITodayFatePresenter todayFatePresenter(PresenterModule instance) {
    // A null from the module's method stops here with a NullPointerException carrying this message
    // instead of passing on to the injected class.
    return Preconditions.checkNotNull(
        instance.todayFatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
