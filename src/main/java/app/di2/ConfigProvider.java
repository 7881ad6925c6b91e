/*
 * Provider for the RemoteConfig from AppModule.instance.provideDefaultConfig. It takes no
 * dependencies, so create() always hands out the one instance kept in the nested holder class.
 */
package app.di2;

import config.RemoteConfig;

public final class ConfigProvider implements z8.c_2 {
  public static ConfigProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static RemoteConfig provideConfig() {
    return z8.e_2.e(AppModule.instance.provideDefaultConfig());
  }

  @Override
  public RemoteConfig get() {
    return provideConfig();
  }

  private static abstract class SingletonHolder {
    static final ConfigProvider INSTANCE = new ConfigProvider();
  }
}
