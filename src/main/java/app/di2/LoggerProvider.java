/*
 * Provider that builds an ActivityLogger through AppModule.instance.provideEventLogThrottling from
 * a MateLogger. get() takes the logger from the injected provider and calls the module again on
 * every call.
 */
package app.di2;

import jp.valnoria.logging.MateLogger;
import logging.ActivityLogger;

public final class LoggerProvider implements z8.c_2 {
  private final z8.f_2 loggerProvider;

  public LoggerProvider(z8.f_2 loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static LoggerProvider create(z8.f_2 loggerProvider) {
    return new LoggerProvider(loggerProvider);
  }

  public static ActivityLogger provideLogger(MateLogger logger) {
    return z8.e_2.e(AppModule.instance.provideEventLogThrottling(logger));
  }

  @Override
  public ActivityLogger get() {
    // The cast assumes loggerProvider yields a MateLogger; any other type fails with
    // ClassCastException.
    return provideLogger((MateLogger) loggerProvider.get());
  }
}
