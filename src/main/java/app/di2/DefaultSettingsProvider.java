/*
 * Provider for the ProviderPair from AppModule.instance.provideSchedulerProvider. It takes no
 * dependencies, so create() always returns the single instance in the nested holder class, and
 * get() asks the module again each time.
 */
package app.di2;

import app.collections.ProviderPair;

public final class DefaultSettingsProvider implements z8.c_2 {
  public static DefaultSettingsProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static ProviderPair provideSettings() {
    return z8.e_2.e(AppModule.instance.provideSchedulerProvider());
  }

  @Override
  public ProviderPair get() {
    return provideSettings();
  }

  private static abstract class SingletonHolder {
    static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();
  }
}
