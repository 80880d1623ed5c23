package com.velrilia.ll.adapter;

import com.pridedex.interfaces.support.IOssSupport;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected members straight into fields of an already built GiftWallAdapter, so those
 * fields must stay non-private and keep these names and types.
 */
public final class GiftWallAdapterOssInjector implements MembersInjector<GiftWallAdapter> {
  private final Provider<IOssSupport> ossManagerProvider;

  public GiftWallAdapterOssInjector(Provider<IOssSupport> ossManagerProvider) {
    this.ossManagerProvider = ossManagerProvider;
  }

  @Override
  public void injectMembers(GiftWallAdapter instance) {
    injectOssManager(instance, ossManagerProvider.get());
  }

  /**
   * Each call builds a new injector around the given provider.
   */
  public static MembersInjector<GiftWallAdapter> create(Provider<IOssSupport> ossManagerProvider) {
    return new GiftWallAdapterOssInjector(ossManagerProvider);
  }

  /**
   * Writes the lateinit's backing field, so the isInitialized check in convert becomes true
   * afterwards.
   */
  public static void injectOssManager(GiftWallAdapter instance, IOssSupport ossManager) {
    instance.ossManager = ossManager;
  }
}
