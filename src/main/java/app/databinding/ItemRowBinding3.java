/*
 * View binding for a row layout with a LinearLayout root holding an icon and two text views.
 * inflate builds the view tree and hands it to bind, which looks up each child by id and either
 * returns the holder or throws an exception naming the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contains the top level view of the item and all its views accessible by an {@code id}.
 */
public final class ItemRowBinding3 implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  private ItemRowBinding3(LinearLayout rootView, ImageView icon,
      TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRowBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRowBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately through
    // addView, so a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(2131493335, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowBinding3 bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labeled block leaves the id of the
    // missing view for the error message.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemRowBinding3((LinearLayout) rootView, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
