/*
 * Provider that builds a NotificationRepository2 through
 * AppModule.instance.provideNotificationRepository from a ValnoRiaApi and a NotificationSource.
 * The static method lets callers supply both directly, while get() pulls them from the injected
 * providers and calls the module again on every call.
 */
package app.di2;

import datasource.NotificationSource;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.repository.NotificationRepository2;

public final class ApiRepositoryProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sourceProvider;

  public ApiRepositoryProvider(z8.f_2 apiProvider, z8.f_2 sourceProvider) {
    this.apiProvider = apiProvider;
    this.sourceProvider = sourceProvider;
  }

  public static ApiRepositoryProvider create(z8.f_2 apiProvider, z8.f_2 sourceProvider) {
    return new ApiRepositoryProvider(apiProvider, sourceProvider);
  }

  public static NotificationRepository2 provideApiRepository(ValnoRiaApi api,
      NotificationSource notificationSource) {
    return z8.e_2.e(AppModule.instance.provideNotificationRepository(api, notificationSource));
  }

  @Override
  public NotificationRepository2 get() {
    // The casts assume apiProvider yields a ValnoRiaApi and sourceProvider a NotificationSource;
    // any other type fails with ClassCastException.
    return provideApiRepository((ValnoRiaApi) apiProvider.get(), (NotificationSource) sourceProvider.get());
  }
}
