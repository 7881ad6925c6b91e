/*
 * Holds the header, sub-header, scrollable body, footer, icons and toolbar views of a detail
 * screen, together with a StoreSummaryViewModel variable. The view fields are fixed at
 * construction. The model is written only through the abstract setViewModel that a subclass
 * implements, and is read back through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.datefilter.StoreSummaryViewModel;

public abstract class DetailScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView iconSecondView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView footerTextView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ConstraintLayout subHeaderLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView closeLabel;

    /**
     * Protected so a subclass's setViewModel can assign it; nothing in this class writes it.
     */
    protected StoreSummaryViewModel viewModel;

    /**
     * Takes the views in the order they are assigned below; a subclass maps its binding slots onto
     * this order.
     */
    protected DetailScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , ImageView iconSecondView
        , TextView subtitleView
        , ConstraintLayout headerLayout
        , LinearLayout bodyLayout
        , ScrollView scrollView
        , TextView footerTextView
        , ImageView iconLeft
        , ImageView iconRight
        , TextView statusView
        , ConstraintLayout subHeaderLayout
        , Toolbar toolbar
        , TextView closeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.iconSecondView = iconSecondView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
        this.footerTextView = footerTextView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.statusView = statusView;
        this.subHeaderLayout = subHeaderLayout;
        this.toolbar = toolbar;
        this.closeLabel = closeLabel;
    }

    /**
     * Subclasses decide how a new model leads to view updates; this class only declares the
     * method.
     */
    public abstract void setViewModel(@Nullable StoreSummaryViewModel ViewModel);

    @Nullable
    public StoreSummaryViewModel getViewModel() {
        return viewModel;
    }

}
