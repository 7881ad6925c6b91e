/*
 * Abstract binding for a section layout whose only view is a linear root; it carries a ViewType
 * item and title and subtitle strings as protected variables, and nothing here sets or reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.status.ViewType;

public abstract class SectionBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    protected ViewType item;
    protected String title;
    protected String subtitle;

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
