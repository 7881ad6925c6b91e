package app.collections;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Pairs two schedulers: the UI scheduler, where results are observed, and the IO scheduler, where work runs.
 */
public interface ProviderPair {
    Scheduler getUiScheduler();

    Scheduler getIoScheduler();
}
