/*
 * View binding for a LinearLayout holding one required Button. inflate builds the layout, and bind
 * looks the button up by id and throws at once if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button actionButton;

  private SingleButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button1) {
    this.rootLayout = rootView;
    this.actionButton = button1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, and the root's own layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params and attaching happens separately, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493158, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    String missingId;
    // When the button is missing, its resource name is looked up for the message and a
    // NullPointerException is thrown. rootView must itself be a LinearLayout or the cast fails.
    Button button1 = (Button) ViewBindings.findChildViewById(rootView, 2131296460);
    if (button1 == null) {
      missingId = rootView.getResources().getResourceName(2131296460);
    } else {
      return new SingleButtonBinding((LinearLayout) rootView, button1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
