/*
 * Declares no members, and it is the parameter type that ProviderFactory.provider accepts for
 * caching.
 */
package app.inject;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
