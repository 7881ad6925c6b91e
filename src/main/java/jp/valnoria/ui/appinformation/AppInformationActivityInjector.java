/*
 * Supplies AppInformationActivity with a Navigator, which injectHandler stores in the activity's
 * viewModel field.
 */
package jp.valnoria.ui.appinformation;

import app.deeplink2.Navigator;

/** Dependency injector for AppInformationActivity. */
public abstract class AppInformationActivityInjector {

  public static void injectHandler(AppInformationActivity target, Navigator handler) {
    target.viewModel = handler;
  }
}
