/*
 * Abstract data-binding base for a toolbar layout with a fragment host. It exposes the views the
 * subclass locates plus a submit text view it looks up itself, and offers helpers that inflate the
 * toolbar layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.valnoria.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The submit text in the toolbar, looked up by id. Null in layouts that have none.
     */
    public final TextView toolbarSubmit;

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        // The lookup runs once, over the root's subtree, at construction; a view added later is
        // not picked up.
        this.toolbarSubmit = _root.findViewById(R.id.toolbarSubmit);
    }

    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the view comes back unattached and the layout
        // root's own layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
    }
}
