package jp.valnoria.ui.setting;

import app.deeplink2.Navigator;
import app.deeplink2.SnackbarPresenter;

import androidx.lifecycle.ViewModelProvider;

/**
 * A helper class to handle dependency injection for {@link AssignedStoreSettingActivity}.
 *
 */
public abstract class AssignedStoreSettingActivityInjector {

  /**
   * A helper method to set {@link AssignedStoreSettingActivity#logger}
   */
  public static void injectHandler(AssignedStoreSettingActivity activity,
    Navigator logger) {
    // Each setter writes one field directly with no null check, and a later call overwrites the
    // earlier value.
    activity.logger = logger;
  }

  /**
   * A helper method to set {@link AssignedStoreSettingActivity#snackbarController}
   */
  public static void injectRepository(AssignedStoreSettingActivity activity,
    SnackbarPresenter snackbarController) {
    activity.snackbarController = snackbarController;
  }

  /**
   * A helper method to set {@link AssignedStoreSettingActivity#viewModelFactory}
   */
  public static void injectViewModelFactory(AssignedStoreSettingActivity activity,
    ViewModelProvider.Factory viewModelFactory) {
    // The three setters touch separate fields, so the order they are called in does not matter.
    activity.viewModelFactory = viewModelFactory;
  }
}
