/*
 * Abstract binding base for a layout that holds a single EpoxyRecyclerView, with static inflate
 * helpers. The three-argument inflate delegates with a null component. The four-argument form
 * inflates a fixed layout id through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {


  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public final EpoxyRecyclerView recyclerView;

  public static RecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: when it is true the inflated view is added to root, and
    // when it is false root only supplies layout params.
    return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, 2131493159, root, attachToRoot, component);
  }
}
