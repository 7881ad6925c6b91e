/*
 * Abstract base binding that holds a Button and two bindable values, a text string and a click
 * listener, which a concrete subclass stores and applies to the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding2 extends ViewDataBinding {
  @Bindable
  protected String mText;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @NonNull
  public final Button button;

  protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
