/*
 * Provider that builds a TalraDorReportRepository2 through
 * AppModule.instance.provideStoreRepository from a ValnoRiaApi, a SyncSource and a ProviderPair.
 * get() pulls all three from the injected providers and calls the module again on every call.
 */
package app.di2;

import app.collections.ProviderPair;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.repository.TalraDorReportRepository2;
import app.database.dao.SyncSource;

public final class RepositoryProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sessionProvider;
  /**
   * Supplies the ProviderPair passed as the third module argument.
   */
  private final z8.f_2 settingsProvider;

  public RepositoryProvider(z8.f_2 apiProvider, z8.f_2 sessionProvider,
      z8.f_2 settingsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RepositoryProvider create(z8.f_2 apiProvider, z8.f_2 sessionProvider,
      z8.f_2 settingsProvider) {
    return new RepositoryProvider(apiProvider, sessionProvider, settingsProvider);
  }

  public static TalraDorReportRepository2 provideRepository(ValnoRiaApi api, SyncSource syncSource,
      ProviderPair providerPair) {
    return z8.e_2.e(AppModule.instance.provideStoreRepository(api, syncSource, providerPair));
  }

  @Override
  public TalraDorReportRepository2 get() {
    // The three casts depend on the constructor receiving the providers in api, session, settings
    // order; a swapped provider fails with ClassCastException.
    return provideRepository((ValnoRiaApi) apiProvider.get(), (SyncSource) sessionProvider.get(), (ProviderPair) settingsProvider.get());
  }
}
