/*
 * Abstract base for the store summary container binding. It holds the content frame, the wrapped
 * error block, the progress bar and a floating action button as final fields, plus the retry
 * listener variable. The setter is abstract, and the subclass shown marks it dirty and applies it
 * to the retry button during bindings. The getter only reads the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.valnoria.R;

/**
 * Binding of fragment_store_summary_detail_container: the content frame, the error block, the
 * progress bar and the store selection button.
 */
public abstract class FabProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * This is a view binding wrapper, not a view; the error root and its retry button are reached
     * through it.
     */
    @NonNull
    public final ErrorContainerBinding errorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FloatingActionButton selectableDalleTiaButton;

    /**
     * Written only by the subclass setter; null means the retry button has no click handler.
     */
    @Nullable
    protected View.OnClickListener mOnRetryClickListener;

    protected FabProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentLayout, ErrorContainerBinding errorLayout, ProgressBar progressBar,
        FloatingActionButton selectableDalleTiaButton) {
        // Records the root and field count before the four parts are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.selectableDalleTiaButton = selectableDalleTiaButton;
    }

    public abstract void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener);

    @Nullable
    public View.OnClickListener getOnRetryClickListener() {
        // Returns the last listener stored, which may not be on the button yet if no rebind has
        // run since.
        return mOnRetryClickListener;
    }

    @NonNull
    public static FabProgressBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component, and the generic inflateInternal infers the subclass type, so no
        // cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_summary_detail_container, root, attachToRoot, null);
    }
}
