/*
 * Abstract data-binding base holding a text view, its linear container and an invisible tap-area
 * view, plus six nullable variables for subclasses to bind, among them a raw Kotlin Pair and a
 * one-argument Kotlin function.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.common.InvisibleTapAreaView;

public abstract class TapAreaBinding3 extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InvisibleTapAreaView tapArea;

  protected Integer mTitleResId;

  protected String mTitle;

  protected String mSubtitle;

  protected Integer mIconResId;

  protected kotlin.Pair mItem;

  protected kotlin.jvm.functions.Function1 mCallback;

  protected TapAreaBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, LinearLayout container, InvisibleTapAreaView tapArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.container = container;
    this.tapArea = tapArea;
  }
}
