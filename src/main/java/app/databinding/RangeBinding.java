/*
 * Abstract data-binding base without views that keeps nullable minimum and maximum Integer
 * variables for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RangeBinding extends ViewDataBinding {

  protected Integer mMinimum;

  protected Integer mMaximum;

  protected RangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
