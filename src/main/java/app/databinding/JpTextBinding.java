/*
 * Holds typed references to the views of a layout with a LinearLayout root: two
 * JpCenterVerticalTextView labels, a FrameLayout and an ImageView. The one-argument inflate
 * delegates with no parent and no attaching. Both inflate paths end in bind, which resolves the
 * four children by id in order and throws on the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.R;
import jp.valnoria.view.JpCenterVerticalTextView;

public final class JpTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JpCenterVerticalTextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final JpCenterVerticalTextView subtitleText;

  private JpTextBinding(@NonNull LinearLayout rootView, @NonNull JpCenterVerticalTextView titleText,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconImage,
      @NonNull JpCenterVerticalTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the root comes back unattached, and the caller
    // adds it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.jp_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // contentFrame and subtitleText are absent, the error names contentFrame.
    missingId: {
      id = R.id.titleText;
      JpCenterVerticalTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      JpCenterVerticalTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new JpTextBinding((LinearLayout) rootView, titleText, contentFrame, iconImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
