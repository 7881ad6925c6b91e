/*
 * Holds a container LinearLayout and two vertically centred text views, plus a bindable index.
 * Only a subclass can construct it, and no setter for index exists in this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class CenterTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final JpCenterVerticalTextView leftText;

  @NonNull
  public final JpCenterVerticalTextView rightText;

  @Bindable
  protected Integer index;

  protected CenterTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, JpCenterVerticalTextView leftText,
      JpCenterVerticalTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
