/*
 * Provider that builds a RealTimeRepository through AppModule.instance.provideStoreSyncRepository
 * from a ValnoRiaApi and a SyncSource. get() pulls both dependencies from the injected providers
 * and calls the module again on every call, with no caching in this class.
 */
package app.di2;

import data.RealTimeRepository;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.database.dao.SyncSource;

public final class ApiGatewayProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sessionProvider;

  public ApiGatewayProvider(z8.f_2 apiProvider, z8.f_2 sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ApiGatewayProvider create(z8.f_2 apiProvider, z8.f_2 sessionProvider) {
    return new ApiGatewayProvider(apiProvider, sessionProvider);
  }

  public static RealTimeRepository provideGateway(ValnoRiaApi api, SyncSource syncSource) {
    return z8.e_2.e(AppModule.instance.provideStoreSyncRepository(api, syncSource));
  }

  @Override
  public RealTimeRepository get() {
    // The casts assume apiProvider yields a ValnoRiaApi and sessionProvider a SyncSource; any
    // other type fails with ClassCastException.
    return provideGateway((ValnoRiaApi) apiProvider.get(), (SyncSource) sessionProvider.get());
  }
}
