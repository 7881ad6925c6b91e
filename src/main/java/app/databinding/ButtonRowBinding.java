/*
 * Gives typed access to a row layout's action button, two panels and title text view. The static
 * bind looks up each required child by its numeric resource id and passes the views to the private
 * constructor. It throws NullPointerException naming the first id that is not found. The root must
 * be a LinearLayout, because it is cast to that type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton actionButton;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final JpCenterVerticalTextView titleView;

  private ButtonRowBinding(LinearLayout rootView, ImageButton actionButton,
      LinearLayout leftPanel, LinearLayout rightPanel,
      JpCenterVerticalTextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonRowBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = 2131296441;
      ImageButton actionButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rightPanel is the root view itself cast to LinearLayout, not a child lookup, so it and
      // getRoot return the same object.
      LinearLayout rightPanel = (LinearLayout) rootView;

      id = 2131297585;
      LinearLayout leftPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131298159;
      JpCenterVerticalTextView titleView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayout) rootView, actionButton, leftPanel, rightPanel,
          titleView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
