/*
 * Provider that builds a ReportRepository through AppModule.instance.provideRemoteRepository from
 * a ValnoRiaApi and a ProviderPair. get() pulls both from the injected providers and calls the
 * module again on every call, with no caching here.
 */
package app.di2;

import app.collections.ProviderPair;
import data.ReportRepository;
import jp.valnoria.infrastructure.api.ValnoRiaApi;

public final class StoreProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 settingsProvider;

  public StoreProvider(z8.f_2 apiProvider, z8.f_2 settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StoreProvider create(z8.f_2 apiProvider, z8.f_2 settingsProvider) {
    return new StoreProvider(apiProvider, settingsProvider);
  }

  public static ReportRepository provideStore(ValnoRiaApi api, ProviderPair providerPair) {
    return z8.e_2.e(AppModule.instance.provideRemoteRepository(api, providerPair));
  }

  @Override
  public ReportRepository get() {
    // The casts assume apiProvider yields a ValnoRiaApi and settingsProvider a ProviderPair; any
    // other type fails with ClassCastException.
    return provideStore((ValnoRiaApi) apiProvider.get(), (ProviderPair) settingsProvider.get());
  }
}
