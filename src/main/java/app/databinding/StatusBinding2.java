/*
 * Abstract binding for a status row with two panels, two texts and three icons. It holds a
 * StatusModel and two flags, which subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.web.StatusModel;

public abstract class StatusBinding2 extends ViewDataBinding {
  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final ImageView tertiaryIcon;

  protected StatusModel model;

  /**
   * A boxed Boolean, so it can hold null as well as true and false; it starts as null.
   */
  protected Boolean enabled;

  protected Boolean selected;

  protected StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView subtitleText,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
  }

  /**
   * Each setter is abstract; a subclass decides how the value is stored and which views it
   * refreshes.
   */
  public abstract void setModel(StatusModel model);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setSelected(Boolean selected);
}
