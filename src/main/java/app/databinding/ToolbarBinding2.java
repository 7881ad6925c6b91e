/*
 * Abstract binding that exposes a Toolbar and its title TextView as public final fields, passing
 * the root view and local field count to ViewDataBinding; subclasses supply both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleText;

    protected ToolbarBinding2(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = textView;
    }
}
