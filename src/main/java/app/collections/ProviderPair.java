package app.collections;

import provider.ValueProvider;

/**
 * Pairs two ValueProvider instances, read through separate first and second getters.
 */
public interface ProviderPair {
    ValueProvider getFirstProvider();

    ValueProvider getSecondProvider();
}
