/*
 * Abstract binding base for a row with an icon, a title and a subtitle inside a LinearLayout root.
 * It keeps label and hint variables for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {


  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  protected java.lang.String label;
  /**
   * hint is a CharSequence, so it can hold styled text; label is a plain String.
   */
  protected java.lang.CharSequence hint;


  public final LinearLayout rootLayout;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
}
