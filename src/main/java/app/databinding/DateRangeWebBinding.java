/*
 * Declares the views and bindable values of a page layout with a swipe-refresh container, a web
 * view, an included error binding and two date rows. Each date row is made of a divider, an icon
 * and a title. The two LocalDate values and the click listener are protected fields with abstract
 * setters, so a subclass decides how they reach the views. The static inflate methods obtain an
 * instance from ViewDataBinding.inflateInternal with a fixed layout id and cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.time.LocalDate;

public abstract class DateRangeWebBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.FrameLayout frameLayout;
    public final android.view.View firstDivider;
    public final android.view.View secondDivider;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final android.view.View thirdDivider;
    public final android.widget.ImageView secondIcon;
    public final android.widget.TextView secondTitle;
    /**
     * Either date may be null; DateRangeContentBinding reads both in executeBindings and hides the
     * matching row when one is null.
     */
    protected LocalDate date;
    protected LocalDate firstDate;
    protected android.view.View.OnClickListener clickListener;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final ErrorViewHolderBinding errorHolder;
    public final jp.valnoria.ui.common.MateWebview webView;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sizes its table of observed
     * fields; DateRangeContentBinding passes 1, for the error child.
     */
    protected DateRangeWebBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.FrameLayout frameLayout
        , android.view.View firstDivider
        , android.view.View secondDivider
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.view.View thirdDivider
        , android.widget.ImageView secondIcon
        , android.widget.TextView secondTitle
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , ErrorViewHolderBinding errorHolder
        , jp.valnoria.ui.common.MateWebview webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.frameLayout = frameLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.icon = icon;
        this.title = title;
        this.thirdDivider = thirdDivider;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.swipeRefresh = swipeRefresh;
        this.errorHolder = errorHolder;
        this.webView = webView;
    }
    public abstract void setDate(LocalDate date);
    public abstract void setFirstDate(LocalDate firstDate);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Shorthand that forwards with a null binding component; attachToRoot decides whether the
     * inflated view joins root.
     */
    public static DateRangeWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return DateRangeWebBinding.inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast fails if the layout's binding class is not this type or a subclass of it.
     */
    public static DateRangeWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DateRangeWebBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493186, root, attachToRoot, component);
    }
}
