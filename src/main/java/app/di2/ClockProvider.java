/*
 * Provider for the SnackBarDelegate from AppModule.instance.provideSnackBarDelegate. It needs no
 * dependencies, so create() always returns one shared instance, built on first use of the nested
 * holder class.
 */
package app.di2;

import dailyreport.note.SnackBarDelegate;

public final class ClockProvider implements z8.c_2 {
  public static ClockProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static SnackBarDelegate provideClock() {
    return z8.e_2.e(AppModule.instance.provideSnackBarDelegate());
  }

  @Override
  public SnackBarDelegate get() {
    return provideClock();
  }

  /**
   * The holder class is loaded on first access, which creates INSTANCE lazily and only once.
   */
  private static abstract class SingletonHolder {
    static final ClockProvider INSTANCE = new ClockProvider();
  }
}
