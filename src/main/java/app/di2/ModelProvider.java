/*
 * Provider that builds a RegiDataRepository through
 * AppModule.instance.provideRegistrationRepository from a ValnoRiaApi, a RegistrationSource and a
 * ProviderPair. get() pulls all three from the injected providers and calls the module again on
 * every call, with no caching in this class.
 */
package app.di2;

import app.collections.ProviderPair;
import datasource.RegistrationSource;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.repository.RegiDataRepository;

public final class ModelProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sourceProvider;
  /**
   * Supplies the ProviderPair passed as the third module argument.
   */
  private final z8.f_2 settingsProvider;

  public ModelProvider(z8.f_2 apiProvider, z8.f_2 sourceProvider,
      z8.f_2 settingsProvider) {
    this.apiProvider = apiProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ModelProvider create(z8.f_2 apiProvider, z8.f_2 sourceProvider,
      z8.f_2 settingsProvider) {
    return new ModelProvider(apiProvider, sourceProvider, settingsProvider);
  }

  public static RegiDataRepository provideModel(ValnoRiaApi api, RegistrationSource registrationSource,
      ProviderPair providerPair) {
    return z8.e_2.e(AppModule.instance.provideRegistrationRepository(api, registrationSource, providerPair));
  }

  @Override
  public RegiDataRepository get() {
    // The three casts depend on the providers being passed to the constructor in api, source,
    // settings order; a swapped provider fails with ClassCastException.
    return provideModel((ValnoRiaApi) apiProvider.get(), (RegistrationSource) sourceProvider.get(), (ProviderPair) settingsProvider.get());
  }
}
