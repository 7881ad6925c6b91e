/*
 * Abstract base that keeps a layout's two buttons, button bar, icon and message view as public
 * final fields set once by a subclass constructor, plus a protected title value and an abstract
 * setTitle left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a binding.
 *
 * Contains the common fields and layouts required for binding.
 */
public abstract class TitleBarBinding extends ViewDataBinding {

  public final Button positiveButton;

  public final Button negativeButton;

  public final LinearLayout buttonBar;

  public final ImageView icon;

  public final TextView message;

  /**
   * Not assigned here; the constructor leaves it null.
   */
  protected String title;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, LinearLayout buttonBar, ImageView icon,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.buttonBar = buttonBar;
    this.icon = icon;
    this.message = message;
  }

  public abstract void setTitle(String title);
}
