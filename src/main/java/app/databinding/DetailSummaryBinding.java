/*
 * Abstract base that keeps the views of one detail summary layout as public final fields, filled
 * once by a subclass constructor, and offers static inflate methods. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with a fixed layout resource id, so the binding returned is
 * whatever instance that call creates for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for a binding.
 *
 * Contains the common fields and layouts required for binding.
 */
public abstract class DetailSummaryBinding extends ViewDataBinding {

  public final View divider;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView amountView;

  public final TextView countView;

  public final ConstraintLayout rowFirst;

  public final ConstraintLayout rowSecond;

  public final ConstraintLayout rowThird;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * registers; the view arguments are stored exactly as given.
   */
  protected DetailSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout container, TextView titleView, TextView subtitleView,
      TextView amountView, TextView countView, ConstraintLayout rowFirst,
      ConstraintLayout rowSecond, ConstraintLayout rowThird, TextView labelFirst,
      TextView labelSecond, TextView labelThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.countView = countView;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  public static DetailSummaryBinding inflate(LayoutInflater inflater) {
    // the default component is looked up, but the binding is inflated without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DetailSummaryBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToParent false, so the new root stays detached until it is
    // added somewhere else.
    return ViewDataBinding.inflateInternal(inflater, 2131493527, null, false, component);
  }
}
