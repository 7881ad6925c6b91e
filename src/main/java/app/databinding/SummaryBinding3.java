/*
 * Abstract data-binding base holding eight views of a summary layout as final fields, plus three
 * nullable variables (two Booleans and a CashFlowEntity) that stay null until a subclass setter
 * assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.veltatix.CashFlowEntity;

public abstract class SummaryBinding3 extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  protected Boolean mIsActive;

  protected CashFlowEntity mViewModel;

  protected Boolean mIsVisible;

  /**
   * Views must be passed in field order; several share the TextView type, so a swap compiles but
   * binds the wrong view.
   */
  protected SummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView, TextView unitView, TextView labelView,
      ConstraintLayout container, View divider, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.labelView = labelView;
    this.container = container;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}
