/*
 * Abstract data binding that holds the root, a fragment container, an included error holder
 * binding, a progress bar, a toolbar and a title view as final fields, and leaves storing the
 * retry listener to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MonthlyReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ErrorViewHolderBinding errorHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so that a subclass implementing setRetryListener can keep the listener here.
   */
  protected View.OnClickListener mRetryListener;

  protected MonthlyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FragmentContainerView fragmentContainer,
      ErrorViewHolderBinding errorHolder, ProgressBar progressBar, Toolbar toolbar,
      TextView titleView) {
    // The local field count goes to ViewDataBinding, which sizes the set of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.errorHolder = errorHolder;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  /**
   * Implementations may receive a null listener.
   */
  public abstract void setRetryListener(@Nullable View.OnClickListener retryListener);
}
