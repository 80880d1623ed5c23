/*
 * get() delegates to the static msgFriPresenter helper, which asks PresenterModule for an
 * IMsgFriPresenter on every call and rejects null.
 */
package com.velrilia.ll.module;

import dagger.internal.Preconditions;

import com.pridedex.interfaces.presenter.IMsgFriPresenter;

import javax.inject.Provider;

/**
 * Provides the IMsgFriPresenter from PresenterModule.msgFriPresenter(); this class keeps no cached
 * instance of its own.
 */
public final class PresenterModule_MsgFriPresenterFactory implements Provider<IMsgFriPresenter> {
  /**
   * Not null-checked here, so a null module surfaces only when get() runs.
   */
  private final PresenterModule module;

  public PresenterModule_MsgFriPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IMsgFriPresenter get() {
    return msgFriPresenter(module);
  }

  public static PresenterModule_MsgFriPresenterFactory create(PresenterModule module) {
    return new PresenterModule_MsgFriPresenterFactory(module);
  }

  public static IMsgFriPresenter msgFriPresenter(PresenterModule instance) {
    // A null from the module becomes a NullPointerException with the message below, not a return
    // value.
    return Preconditions.checkNotNull(
        instance.msgFriPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
