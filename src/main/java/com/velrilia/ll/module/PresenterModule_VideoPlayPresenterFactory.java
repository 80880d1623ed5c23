/*
 * Provider of IVideoPlayPresenter backed by a single PresenterModule passed in at construction.
 * Every get() goes through videoPlayPresenter(module), which calls the module method fresh each
 * time and rejects a null result.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IVideoPlayPresenter;

import javax.inject.Provider;

public final class PresenterModule_VideoPlayPresenterFactory implements Provider<IVideoPlayPresenter> {
  private final PresenterModule module;

  public PresenterModule_VideoPlayPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IVideoPlayPresenter get() {
    return videoPlayPresenter(module);
  }

  public static PresenterModule_VideoPlayPresenterFactory create(PresenterModule module) {
    return new PresenterModule_VideoPlayPresenterFactory(module);
  }

  public static IVideoPlayPresenter videoPlayPresenter(PresenterModule instance) {
    // A NullPointerException with this text is thrown when the module returns null, so a failure
    // shows up at injection time rather than later.
    return Preconditions.checkNotNull(
        instance.videoPlayPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
