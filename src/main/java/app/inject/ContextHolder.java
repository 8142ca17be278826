package app.inject;

import dagger.Lazy;

/**
 * A provider that always returns the instance passed in at construction.
 */
public final class ContextHolder implements ScopedProvider, Lazy {
  public final Object instance;

  public ContextHolder(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }
}
