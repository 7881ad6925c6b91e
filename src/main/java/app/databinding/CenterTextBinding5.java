/*
 * View binding for a layout whose root is itself the custom vertically centred text view, so
 * getRoot and textView return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;
import jp.valnoria.view.JpCenterVerticalTextView;

public final class CenterTextBinding5 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final JpCenterVerticalTextView rootView;

  @NonNull
  public final JpCenterVerticalTextView textView;

  private CenterTextBinding5(@NonNull JpCenterVerticalTextView rootView,
      @NonNull JpCenterVerticalTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public JpCenterVerticalTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTextBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterTextBinding5 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not that text view type, because the whole
    // layout is expected to be just this view.
    JpCenterVerticalTextView textView = (JpCenterVerticalTextView) rootView;

    return new CenterTextBinding5(textView, textView);
  }
}
