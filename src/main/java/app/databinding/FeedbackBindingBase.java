/*
 * Abstract base for the reacted-stamp sheet binding. It exposes sixteen views as final fields, set
 * once in the constructor, including five stamp icon and count pairs and an EpoxyRecyclerView for
 * the list. Three bindable inputs are kept in protected fields: a Note2, an Integer count and the
 * DailyReportDetailViewModel. Their setters are abstract, so a subclass decides how each input
 * reaches the views. The getters only read the fields back, and inflate resolves the layout with
 * the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.detail.DailyReportDetailViewModel;
import app.dailyreport.note.Note2;

/**
 * Abstract binding of the reacted-stamp sheet (fragment_daily_report_reacted_stamp_list): the five
 * stamp icons with their counts, the count label, the bottom sheet and its list.
 */
public abstract class FeedbackBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.view.View moreButton;

    public final android.view.View divider;

    /**
     * Each stamp has an icon and a count text as two separate fields with no shared array. A new
     * stamp therefore needs a new pair here and in the constructor.
     */
    public final android.widget.ImageView goodIcon;

    public final android.widget.TextView goodCount;

    public final android.widget.ImageView thanksIcon;

    public final android.widget.TextView thanksCount;

    public final android.widget.ImageView goodWorkIcon;

    public final android.widget.TextView goodWorkCount;

    public final android.widget.ImageView fightIcon;

    public final android.widget.TextView fightCount;

    public final android.widget.ImageView lookedIcon;

    public final android.widget.TextView lookedCount;

    /**
     * A single label kept apart from the five per-stamp count texts.
     */
    public final android.widget.TextView countLabel;

    public final android.widget.LinearLayout bottomSheet;

    /**
     * An Epoxy list whose models this class never sets; callers supply them.
     */
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    /**
     * Null until a subclass implementation of setReviewModel stores a value.
     */
    @Nullable
    protected Note2 reviewModel;

    /**
     * Boxed so it can be null when no count has been supplied; unboxing it while null would throw.
     */
    @Nullable
    protected Integer count;

    /**
     * Null until setViewModel is implemented and called.
     */
    @Nullable
    protected DailyReportDetailViewModel viewModel;

    protected FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View moreButton
        , android.view.View divider
        , android.widget.ImageView goodIcon
        , android.widget.TextView goodCount
        , android.widget.ImageView thanksIcon
        , android.widget.TextView thanksCount
        , android.widget.ImageView goodWorkIcon
        , android.widget.TextView goodWorkCount
        , android.widget.ImageView fightIcon
        , android.widget.TextView fightCount
        , android.widget.ImageView lookedIcon
        , android.widget.TextView lookedCount
        , android.widget.TextView countLabel
        , android.widget.LinearLayout bottomSheet
        , com.airbnb.epoxy.EpoxyRecyclerView recyclerView
    ) {
        // Records the root and field count; the sixteen views are then stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.moreButton = moreButton;
        this.divider = divider;
        this.goodIcon = goodIcon;
        this.goodCount = goodCount;
        this.thanksIcon = thanksIcon;
        this.thanksCount = thanksCount;
        this.goodWorkIcon = goodWorkIcon;
        this.goodWorkCount = goodWorkCount;
        this.fightIcon = fightIcon;
        this.fightCount = fightCount;
        this.lookedIcon = lookedIcon;
        this.lookedCount = lookedCount;
        this.countLabel = countLabel;
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
    }

    public abstract void setReviewModel(@Nullable Note2 reviewModel);

    /**
     * Returns the stored value, which may be null.
     */
    @Nullable
    public Note2 getReviewModel() {
        return reviewModel;
    }

    public abstract void setCount(@Nullable Integer count);

    /**
     * May return null, so callers must check before unboxing.
     */
    @Nullable
    public Integer getCount() {
        return count;
    }

    public abstract void setViewModel(@Nullable DailyReportDetailViewModel viewModel);

    /**
     * Returns the stored view model, or null if none has been set.
     */
    @Nullable
    public DailyReportDetailViewModel getViewModel() {
        return viewModel;
    }

    public static FeedbackBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so the component set through DataBindingUtil reaches the
        // subclass.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.fragment_daily_report_reacted_stamp_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
