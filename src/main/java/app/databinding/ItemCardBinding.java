/*
 * Abstract binding that exposes a card layout's ConstraintLayout, two TextViews, an ImageView and
 * a LinearLayout, plus a NoteStamp2 model slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.NoteStamp2;

public abstract class ItemCardBinding extends ViewDataBinding {
  /**
   * Set from its own constructor argument, separate from the _root given to the superclass.
   */
  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public final LinearLayout actionRow;

  /**
   * This class has no setter for it, so model stays null unless a subclass assigns it.
   */
  protected NoteStamp2 model;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText, ImageView iconView,
      LinearLayout actionRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.actionRow = actionRow;
  }
}
