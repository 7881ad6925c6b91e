/*
 * Abstract binding for a layout with a title TextView, a FrameLayout and a plain View. A concrete
 * instance is obtained through inflate, which inflates the layout by its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout staffNameParent;

  public final View timeZoneView;

  protected FrameItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout staffNameParent, View timeZoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.staffNameParent = staffNameParent;
    this.timeZoneView = timeZoneView;
  }

  public static FrameItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FrameItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns whatever binding the library registers for this layout id; if that
    // is not a FrameItemBinding2, the cast throws ClassCastException.
    return (FrameItemBinding2) ViewDataBinding.inflateInternal(inflater, 2131493131, root, attachToRoot, component);
  }
}
