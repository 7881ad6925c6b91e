/*
 * Dagger factory that builds a SummaryViewModel from two providers, the first yielding a
 * StoreSummaryRepository and the second a SnackBarDelegate. get asks each provider on every call
 * and passes the results to newInstance.
 */
package app.factory;

import dailyreport.note.SnackBarDelegate;

import app.repository.StoreSummaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<SummaryViewModel> {
    private final Provider firstDependency;
    private final Provider secondDependency;

    public ProviderFactory(Provider firstDependency, Provider secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static ProviderFactory create(Provider dep1, Provider dep2) {
        return new ProviderFactory(dep1, dep2);
    }

    public static SummaryViewModel newInstance(StoreSummaryRepository storeSummaryRepository, SnackBarDelegate snackBarDelegate) {
        return new SummaryViewModel(storeSummaryRepository, snackBarDelegate);
    }

    @Override
    public SummaryViewModel get() {
        // The providers are raw types, so each value is cast, and a provider of the wrong type
        // fails here with ClassCastException.
        return newInstance((StoreSummaryRepository) this.firstDependency.get(), (SnackBarDelegate) this.secondDependency.get());
    }
}
