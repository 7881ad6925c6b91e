/*
 * Base for a screen binding that exposes the root constraint layout, the fragment container, the
 * included error row's own binding, the progress bar, the toolbar and the title text. It also
 * holds a retry click listener that subclasses store through setRetryListener. The static methods
 * inflate or bind the monthly report layout with the framework's default binding component; the
 * inflate results are returned from the generic inflateInternal as they are, while bind casts.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a toolbar screen with a fragment content, progress bar and an included error row that calls the retry listener.
 */
public abstract class ScreenBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.fragment.app.FragmentContainerView content;

    /**
     * The included error row keeps its own binding object, so its views are reached through this
     * field rather than directly.
     */
    public final ErrorViewHolderBinding errorHolder;

    public final android.widget.ProgressBar progressBar;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final android.widget.TextView titleView;

    @Bindable
    protected View.OnClickListener retryListener;

    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.fragment.app.FragmentContainerView content
        , ErrorViewHolderBinding errorHolder
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.content = content;
        this.errorHolder = errorHolder;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setRetryListener(View.OnClickListener retryListener);

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both inflate forms use the default component; this one also lets the caller choose a
        // parent and whether to attach to it.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.activity_monthly_report, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.activity_monthly_report, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ScreenBinding bind(@NonNull View view) {
        // Binds a view already inflated from the monthly report layout; the layout id is passed so
        // the framework can pick the matching binding class.
        return (ScreenBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.valnoria.R.layout.activity_monthly_report);
    }

}
