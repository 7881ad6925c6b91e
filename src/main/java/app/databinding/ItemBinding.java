/*
 * Abstract binding base for a row bound to a MonthlyTotal. It exposes four text views and a
 * ConstraintLayout root as final fields, all set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.MonthlyTotal;

public abstract class ItemBinding extends ViewDataBinding {


  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView foodCostRateText, TextView priceView, ConstraintLayout rootLayout, TextView countView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodCostRateText = foodCostRateText;
    this.priceView = priceView;
    this.rootLayout = rootLayout;
    this.countView = countView;
    this.statusView = statusView;
  }

  /**
   * Bound by a concrete subclass. It stays null until that subclass sets it.
   */
  protected MonthlyTotal item;


  public final TextView foodCostRateText;
  public final TextView priceView;
  public final ConstraintLayout rootLayout;
  public final TextView countView;
  public final TextView statusView;
}
