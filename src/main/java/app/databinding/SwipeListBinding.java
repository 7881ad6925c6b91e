/*
 * Abstract base for a pull-to-refresh list. It holds an EpoxyRecyclerView, a SwipeRefreshLayout
 * and a bindable NotificationViewModel, and its static helpers inflate the layout into a binding.
 * setViewModel is abstract, so the implementing class decides how a new model marks the binding
 * dirty and triggers a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notification.viewmodel.NotificationViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected NotificationViewModel viewModel;

    protected SwipeListBinding(Object obj, View view, int i, EpoxyRecyclerView epoxyRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = epoxyRecyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    /**
     * Attaches the root to viewGroup only when z is true.
     */
    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z, (Object) null);
    }

    public static SwipeListBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on this layout resource producing a SwipeListBinding subclass.
        return (SwipeListBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493181, viewGroup, z, obj);
    }

    /**
     * SwipeListDataBinding stores the model, sets its dirty bit and requests a rebind, so the
     * refresh state follows the new model.
     */
    public abstract void setViewModel(@Nullable NotificationViewModel notificationViewModel);
}
