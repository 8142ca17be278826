package app.inject;

import javax.inject.Provider;

import dagger.Lazy;

/**
 * A provider that asks its delegate once and then returns the cached result.
 */
public final class ProviderFactory implements Provider, Lazy {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance = UNINITIALIZED;

  public ProviderFactory(Provider delegate) {
    this.delegate = delegate;
  }

  /** Returns {@code delegate} itself if it already caches, otherwise a caching wrapper. */
  public static Provider provider(ScopedProvider delegate) {
    if ((Object) delegate instanceof ProviderFactory) {
      return delegate;
    }

    return new ProviderFactory(delegate);
  }

  @Override
  public final Object get() {
    Object result = instance;

    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          Object currentInstance = instance;
          // A recursive call may already have stored a different instance.
          if (!(instance == UNINITIALIZED) && instance != result) {
            throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
                      + currentInstance
                      + " & "
                      + result
                      + ". This is likely due to a circular dependency.");
          }

          this.instance = result;
          /* The delegate is no longer needed once the instance is cached. */
          this.delegate = null;
        }
      }
    }

    return result;
  }
}
