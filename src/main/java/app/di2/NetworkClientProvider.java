/*
 * Provider that builds an FcmTokenPoster through AppModule.instance.provideAnalyticsTracker from a
 * ValnoRiaApi and a MateLogger. The static method accepts both directly, while get() pulls them
 * from the injected providers and calls the module again on every call.
 */
package app.di2;

import jp.valnoria.infrastructure.api.ValnoRiaApi;
import jp.valnoria.logging.MateLogger;
import app.notification.viewmodel.FcmTokenPoster;

public final class NetworkClientProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 loggerProvider;

  public NetworkClientProvider(z8.f_2 apiProvider, z8.f_2 loggerProvider) {
    this.apiProvider = apiProvider;
    this.loggerProvider = loggerProvider;
  }

  public static NetworkClientProvider create(z8.f_2 apiProvider, z8.f_2 loggerProvider) {
    return new NetworkClientProvider(apiProvider, loggerProvider);
  }

  /**
   * Both arguments go straight to the module, and its result passes through z8.e_2.e before it is
   * returned.
   */
  public static FcmTokenPoster provideNetworkClient(ValnoRiaApi api, MateLogger logger) {
    return z8.e_2.e(AppModule.instance.provideAnalyticsTracker(api, logger));
  }

  @Override
  public FcmTokenPoster get() {
    // Argument order matters: the first provider must yield ValnoRiaApi and the second MateLogger.
    return provideNetworkClient((ValnoRiaApi) apiProvider.get(), (MateLogger) loggerProvider.get());
  }
}
