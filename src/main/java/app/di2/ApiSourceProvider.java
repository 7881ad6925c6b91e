package app.di2;

import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.repository.PaymentRepository;

/**
 * The PaymentRepository comes from provideAccountRepository, and get() takes the ValnoRiaApi from
 * its provider each time.
 */
public final class ApiSourceProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;

  public ApiSourceProvider(z8.f_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ApiSourceProvider create(z8.f_2 apiProvider) {
    return new ApiSourceProvider(apiProvider);
  }

  public static PaymentRepository provideApiSource(ValnoRiaApi api) {
    return z8.e_2.e(AppModule.instance.provideAccountRepository(api));
  }

  @Override
  public PaymentRepository get() {
    return provideApiSource((ValnoRiaApi) apiProvider.get());
  }
}
