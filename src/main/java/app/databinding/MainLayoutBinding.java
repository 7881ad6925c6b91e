/*
 * Abstract data-binding base holding a container, a fragment host, a toolbar and the binding of an
 * included app bar, all assigned once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Not marked non-null: a subclass passes null when the included layout's view is absent.
     */
    public final IncludedItemBinding appBar;

    @NonNull
    public final Toolbar toolbar;

    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, FragmentContainerView fragmentContainer, IncludedItemBinding appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
