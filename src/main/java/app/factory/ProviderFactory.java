package app.factory;

import dailyreport.note.SnackBarDelegate;

import inject.Factory;
import inject.Provider2;

import summary.StoreSummaryRepository;

/**
 * Builds a new SummaryViewModel on every get(); nothing is cached between calls.
 */
public final class ProviderFactory implements Factory {
    private final Provider2 firstDependency;
    private final Provider2 secondDependency;

    public ProviderFactory(Provider2 firstDependency, Provider2 secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static ProviderFactory create(Provider2 dep1, Provider2 dep2) {
        return new ProviderFactory(dep1, dep2);
    }

    public static SummaryViewModel newInstance(StoreSummaryRepository storeSummaryRepository, SnackBarDelegate snackBarDelegate) {
        return new SummaryViewModel(storeSummaryRepository, snackBarDelegate);
    }

    @Override
    public SummaryViewModel get() {
        // The casts throw ClassCastException if either provider supplies an object of another
        // type.
        return newInstance((StoreSummaryRepository) this.firstDependency.get(), (SnackBarDelegate) this.secondDependency.get());
    }
}
