/*
 * Provider that builds a StoreRepository through AppModule.instance.provideSummaryRepository from
 * four dependencies: a ValnoRiaApi, a SyncSource, a SyncQuery and a ProviderPair. get() pulls each
 * from its injected provider and calls the module again on every call.
 */
package app.di2;

import app.collections.ProviderPair;
import data.StoreRepository;
import datasource.SyncQuery;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.database.dao.SyncSource;

public final class SyncUseCaseProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sessionProvider;
  /**
   * Supplies the SyncQuery passed as the third module argument.
   */
  private final z8.f_2 queryProvider;
  private final z8.f_2 settingsProvider;

  public SyncUseCaseProvider(z8.f_2 apiProvider, z8.f_2 sessionProvider,
      z8.f_2 queryProvider, z8.f_2 settingsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.queryProvider = queryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SyncUseCaseProvider create(z8.f_2 apiProvider, z8.f_2 sessionProvider,
      z8.f_2 queryProvider, z8.f_2 settingsProvider) {
    return new SyncUseCaseProvider(apiProvider, sessionProvider, queryProvider, settingsProvider);
  }

  public static StoreRepository provideSyncUseCase(ValnoRiaApi api, SyncSource syncSource,
      SyncQuery syncQuery, ProviderPair providerPair) {
    return z8.e_2.e(AppModule.instance.provideSummaryRepository(api, syncSource, syncQuery, providerPair));
  }

  @Override
  public StoreRepository get() {
    // The four casts depend on the constructor receiving the providers in api, session, query,
    // settings order; a swapped provider fails with ClassCastException.
    return provideSyncUseCase((ValnoRiaApi) apiProvider.get(), (SyncSource) sessionProvider.get(), (SyncQuery) queryProvider.get(), (ProviderPair) settingsProvider.get());
  }
}
