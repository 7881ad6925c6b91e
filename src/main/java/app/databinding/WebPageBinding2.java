/*
 * Declares the views of a page layout with a web view, a swipe-refresh container, a title row and
 * an included error binding. Alongside them sit a LocalDate and a click listener whose setters are
 * abstract; WebPageContentBinding implements both setters and binds the values. The static inflate
 * methods obtain an instance through ViewDataBinding.inflateInternal with a fixed layout id and
 * cast it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.time.LocalDate;

public abstract class WebPageBinding2 extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleText;
    /**
     * May be null; WebPageContentBinding then hides constraintRoot and sets the title to an empty
     * string.
     */
    protected LocalDate date;
    protected android.view.View.OnClickListener clickListener;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final ErrorViewHolderBinding errorHolder;
    public final jp.valnoria.ui.common.MateWebview webView;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields; WebPageContentBinding
     * passes 1, for the error binding.
     */
    protected WebPageBinding2(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , android.widget.TextView titleText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , ErrorViewHolderBinding errorHolder
        , jp.valnoria.ui.common.MateWebview webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.frameLayout = frameLayout;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.swipeRefresh = swipeRefresh;
        this.errorHolder = errorHolder;
        this.webView = webView;
    }
    public abstract void setDate(LocalDate date);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Forwards with a null component; when attachToRoot is true the inflated view is added to
     * root.
     */
    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return WebPageBinding2.inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast fails unless the layout's binding is this type or a subclass.
     */
    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WebPageBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493160, root, attachToRoot, component);
    }
}
