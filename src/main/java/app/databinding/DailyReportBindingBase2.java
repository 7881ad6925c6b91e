/*
 * Abstract binding that holds the views of a reacted-stamp row and four bindable inputs: a review
 * model, a count, the report and the callbacks. A concrete subclass passes the eight views to the
 * constructor and implements the four setters. The protected fields give the subclass a place to
 * keep the inputs, and this base reads none of them itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.DailyReport;
import dailyreport.note.DailyReportCallbacks;
import app.dailyreport.note.Note2;

/**
 * Abstract binding of view_holder_epoxy_daily_report_item_reacted_stamp_list: the five stamp icons,
 * the stamp row, the report button and the count label.
 */
public abstract class DailyReportBindingBase2 extends ViewDataBinding {

    public final ImageView goodIcon;

    public final ImageView thanksIcon;

    public final ImageView goodWorkIcon;

    public final ImageView fightIcon;

    public final ImageView lookedIcon;

    public final LinearLayout stampRow;

    public final LinearLayout reportButton;

    public final TextView countLabel;

    @Nullable
    protected Note2 reviewModel;

    /**
     * Boxed, so it can be null as well as zero.
     */
    @Nullable
    protected Integer count;

    @Nullable
    protected DailyReport report;

    @Nullable
    protected DailyReportCallbacks callbacks;

    protected DailyReportBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView goodIcon
        , ImageView thanksIcon
        , ImageView goodWorkIcon
        , ImageView fightIcon
        , ImageView lookedIcon
        , LinearLayout stampRow
        , LinearLayout reportButton
        , TextView countLabel
    ) {
        // The super call comes first, and the views are then stored exactly as passed, with no
        // null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodIcon = goodIcon;
        this.thanksIcon = thanksIcon;
        this.goodWorkIcon = goodWorkIcon;
        this.fightIcon = fightIcon;
        this.lookedIcon = lookedIcon;
        this.stampRow = stampRow;
        this.reportButton = reportButton;
        this.countLabel = countLabel;
    }

    public abstract void setReviewModel(@Nullable Note2 reviewModel);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setReport(@Nullable DailyReport report);

    public abstract void setCallbacks(@Nullable DailyReportCallbacks callbacks);
}
