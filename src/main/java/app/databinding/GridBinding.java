/*
 * Abstract binding base for a two-item grid cell. It exposes icons, a container, two text views,
 * and divider and spacer views as final fields, which the constructor sets in its parameter order.
 * It also keeps two untyped variables, firstData and secondData, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class GridBinding extends ViewDataBinding {


  protected GridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, LinearLayout container, JpCenterVerticalTextView firstText, JpCenterVerticalTextView secondText, View dividerTop, View dividerBottom, View spacerLeft, View spacerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
  }

  /**
   * Typed as Object, so a subclass must cast or convert these values when binding. Either one may
   * be null until it is set.
   */
  protected java.lang.Object firstData;
  protected java.lang.Object secondData;


  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final LinearLayout container;
  public final JpCenterVerticalTextView firstText;
  public final JpCenterVerticalTextView secondText;
  public final View dividerTop;
  public final View dividerBottom;
  public final View spacerLeft;
  public final View spacerRight;
}
