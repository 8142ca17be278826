package app.di3;

import u2.a_2;

/**
 * A provider that always returns the instance passed in at construction.
 */
public final class ContextHolder implements ScopedProvider, a_2 {
  public final Object instance;

  public ContextHolder(Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }
}
