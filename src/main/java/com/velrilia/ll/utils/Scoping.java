package com.velrilia.ll.utils;

import javax.inject.Provider;

/**
 * Scoping for the component's providers (what Dagger's DoubleCheck does for @Singleton bindings).
 */
public final class Scoping {

  private Scoping() {
  }

  /**
   * Calls the wrapped provider once, on the first get(), and returns that same instance from then on.
   */
  public static final class CachedProvider<T> implements Provider<T> {
    /**
     * A sentinel rather than null, so a provider that returns null is still called only once.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    /**
     * Volatile, so a thread that skips the lock still sees a fully published instance.
     */
    private volatile Object instance = UNINITIALIZED;

    private CachedProvider(Provider<T> provider) {
      this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      Object result = instance;
      if (result == UNINITIALIZED) {
        synchronized (this) {
          // Re-read under the lock, because another thread may have filled it while this one
          // waited.
          result = instance;
          if (result == UNINITIALIZED) {
            result = provider.get();
            // Set before provider is cleared. If provider.get() throws, both stay as they were and
            // the next get() retries.
            instance = result;
            // The instance is kept; the factory is no longer needed.
            provider = null;
          }
        }
      }
      return (T) result;
    }

    public static <T> Provider<T> wrap(Provider<T> provider) {
      // Already caching, so wrapping again would only add a second lock.
      if (provider instanceof CachedProvider) {
        return provider;
      }
      return new CachedProvider<T>(provider);
    }
  }
}
