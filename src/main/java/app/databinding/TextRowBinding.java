/*
 * Abstract binding base for a text row with a title, a value and a subtitle under a LinearLayout
 * root, with static inflate helpers. inflate(inflater) passes a null component. The two-argument
 * form inflates a fixed layout id through inflateInternal with a null root and attachToRoot set to
 * false, so the caller must add the returned root view to a parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class TextRowBinding extends ViewDataBinding {


  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, JpCenterVerticalTextView titleView, TextView valueView, JpCenterVerticalTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
  }

  public final LinearLayout rootLayout;
  public final JpCenterVerticalTextView titleView;
  public final TextView valueView;
  public final JpCenterVerticalTextView subtitleView;

  public static TextRowBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static TextRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return (TextRowBinding) ViewDataBinding.inflateInternal(inflater, 2131493313, null, false, component);
  }
}
