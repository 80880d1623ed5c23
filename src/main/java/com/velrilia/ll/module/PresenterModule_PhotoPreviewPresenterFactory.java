/*
 * get() delegates to the static photoPreviewPresenter helper, which asks PresenterModule for an
 * IPhotoPreviewPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IPhotoPreviewPresenter;

import javax.inject.Provider;

/**
 * Provides the IPhotoPreviewPresenter from PresenterModule.photoPreviewPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_PhotoPreviewPresenterFactory implements Provider<IPhotoPreviewPresenter> {
  /**
   * Not null-checked when the factory is built, so a null module only fails later, when get()
   * runs.
   */
  private final PresenterModule module;

  public PresenterModule_PhotoPreviewPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IPhotoPreviewPresenter get() {
    return photoPreviewPresenter(module);
  }

  public static PresenterModule_PhotoPreviewPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PhotoPreviewPresenterFactory(module);
  }

  public static IPhotoPreviewPresenter photoPreviewPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.photoPreviewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
