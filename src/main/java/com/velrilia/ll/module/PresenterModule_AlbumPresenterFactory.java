/*
 * Supplies IAlbumPresenter objects to Dagger by calling PresenterModule.albumPresenter() on the
 * module instance it holds. Both get() and the static albumPresenter(module) go through that
 * method.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IAlbumPresenter;

import javax.inject.Provider;

/**
 * Provides the IAlbumPresenter from PresenterModule.albumPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_AlbumPresenterFactory implements Provider<IAlbumPresenter> {
  private final PresenterModule module;

  public PresenterModule_AlbumPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IAlbumPresenter get() {
    return albumPresenter(module);
  }

  public static PresenterModule_AlbumPresenterFactory create(PresenterModule module) {
    return new PresenterModule_AlbumPresenterFactory(module);
  }

  public static IAlbumPresenter albumPresenter(PresenterModule instance) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, instead of passing null on to an injection target.
    return Preconditions.checkNotNull(
        instance.albumPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
