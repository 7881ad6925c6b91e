package jp.valnoria.ui.selectablestoresummarylist;

import androidx.lifecycle.ViewModelProvider;

/**
 * A helper class to handle dependency injection for {@link SelectableDalleTiaActivity}.
 *
 */
public abstract class SelectableDalleTiaActivityInjector {

  /**
   * A helper method to set {@link SelectableDalleTiaActivity#viewModelFactory}
   */
  public static void injectViewModelFactory(
    SelectableDalleTiaActivity activity,
    ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check; a later call replaces the earlier factory.
    activity.viewModelFactory = viewModelFactory;
  }
}
