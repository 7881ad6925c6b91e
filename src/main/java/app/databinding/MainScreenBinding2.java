/*
 * Abstract base for a main screen binding that gives callers direct access to its root
 * ConstraintLayout, fragment container, title text and toolbar. Subclasses find these views and
 * pass them to the constructor, which stores them in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , FragmentContainerView fragmentContainer
        , TextView titleText
        , Toolbar toolbar
        ) {
        // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
