package jp.valnoria.ui.appinformation;

import viewmodel.AppInformationViewModel;

/** Dependency injector for AppInformationActivity. */
public abstract class AppInformationActivityInjector {

  /**
   * Stores the view model in target.viewModel as given, with no null check. It must run before the
   * activity reads that field.
   */
  public static void injectHandler(AppInformationActivity target, AppInformationViewModel handler) {
    target.viewModel = handler;
  }
}
