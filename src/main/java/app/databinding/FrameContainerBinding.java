/*
 * View binding for a FrameLayout root that holds one required LinearLayout child. inflate builds
 * the view tree and hands it to bind, which looks up the child by id and fails at once if it is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private FrameContainerBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    final View root = inflater.inflate(2131493111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull final View rootView) {
    int id;
    // A missing child breaks out of the labeled block to the throw below, which names the id by
    // its resource name.
    missingId: {
      id = 2131297608;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast.
      return new FrameContainerBinding((FrameLayout) rootView, contentLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
