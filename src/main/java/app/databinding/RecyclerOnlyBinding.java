/*
 * Abstract data-binding base exposing one Epoxy recycler view, with static helpers that inflate
 * the progress layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.valnoria.R;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a generic type, so the call site throws ClassCastException if
        // the progress layout's binding is not a RecyclerOnlyBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress, root, attachToRoot, component);
    }
}
