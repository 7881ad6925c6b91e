/*
 * Base binding for an EpoxyRecyclerView and a SwipeRefreshLayout, with a VeltaTixViewModel held in
 * the controller field for subclasses to set through setController. Instances are made through
 * inflate, which passes a fixed layout id to ViewDataBinding.inflateInternal and casts the
 * returned binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.regi.VeltaTixViewModel;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {


    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    protected VeltaTixViewModel controller;

    protected RecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setController(VeltaTixViewModel controller);

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The four-argument form does the work; the three-argument form passes it a null component.
     */
    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return (RecyclerRefreshBinding) ViewDataBinding.inflateInternal(inflater, 2131493164, root, attachToRoot, component);
    }
}
