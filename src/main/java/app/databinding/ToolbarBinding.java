/*
 * Abstract binding base exposing a Toolbar and its title TextView as final fields;
 * ToolbarLayoutBinding3 fills them from its mapped slots 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }
}
