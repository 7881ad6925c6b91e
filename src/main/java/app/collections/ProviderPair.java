package app.collections;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Pairs two schedulers (first: where results are observed, second: where work runs), read through separate first and second getters.
 */
public interface ProviderPair {
    Scheduler getFirstProvider();

    Scheduler getSecondProvider();
}
