/*
 * Provider that builds a DailyReportRepository2 through
 * AppModule.instance.provideDailyReportDataRepository from a ValnoRiaApi and a Session. get()
 * pulls both from the injected providers and calls the module again on every call, with no caching
 * here.
 */
package app.di2;

import datasource.Session;
import jp.valnoria.infrastructure.api.ValnoRiaApi;
import app.repository.DailyReportRepository2;

public final class ApiServiceProvider implements z8.c_2 {
  private final z8.f_2 apiProvider;
  private final z8.f_2 sessionProvider;

  public ApiServiceProvider(z8.f_2 apiProvider, z8.f_2 sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ApiServiceProvider create(z8.f_2 apiProvider, z8.f_2 sessionProvider) {
    return new ApiServiceProvider(apiProvider, sessionProvider);
  }

  public static DailyReportRepository2 provideService(ValnoRiaApi api, Session session) {
    return z8.e_2.e(AppModule.instance.provideDailyReportDataRepository(api, session));
  }

  @Override
  public DailyReportRepository2 get() {
    // The casts assume apiProvider yields a ValnoRiaApi and sessionProvider a Session; any other
    // type fails with ClassCastException.
    return provideService((ValnoRiaApi) apiProvider.get(), (Session) sessionProvider.get());
  }
}
