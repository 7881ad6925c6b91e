/*
 * Abstract base that holds the views of a stamp panel layout, grouped into morning, evening and
 * night sections. It also declares the bindable values a concrete subclass reads when it binds: a
 * callbacks object, a primary and a secondary note, a toggler and a daily report. The constructor
 * only stores the view references it receives, and every view field is final and marked non-null,
 * so a subclass must pass all nine views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DailyReportStampBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View morningDivider;
    @NonNull
    public final android.widget.ImageView morningIcon;
    @NonNull
    public final ConstraintLayout morningPanel;
    @NonNull
    public final TextView morningLabel;
    @NonNull
    public final ConstraintLayout eveningPanel;
    @NonNull
    public final android.view.View eveningDivider;
    @NonNull
    public final ImageView eveningIcon;
    @NonNull
    public final ConstraintLayout nightPanel;
    @NonNull
    public final TextView nightLabel;
    /**
     * These bindable fields are protected and start null, so only subclasses or code in the same
     * package can set them.
     */
    @Bindable
    protected dailyreport.note.DailyReportCallbacks stampListener;
    @Bindable
    protected app.dailyreport.note.NoteStamp2 stampSecondary;
    @Bindable
    protected app.dailyreport.note.Note2 stampPrimary;
    @Bindable
    protected jp.valnoria.ui.dailyreport.DailyReportStampToggler stampToggler;
    @Bindable
    protected jp.valnoria.domain.model.dailyreport.DailyReport dailyReport;

    /**
     * The parameter order must match the subclass call exactly. Several parameters share a type
     * (three ConstraintLayouts, two TextViews, two ImageViews), so a swap would still compile and
     * bind the wrong view.
     */
    protected DailyReportStampBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , android.view.View morningDivider
        , android.widget.ImageView morningIcon
        , androidx.constraintlayout.widget.ConstraintLayout morningPanel
        , android.widget.TextView morningLabel
        , androidx.constraintlayout.widget.ConstraintLayout eveningPanel
        , android.view.View eveningDivider
        , android.widget.ImageView eveningIcon
        , androidx.constraintlayout.widget.ConstraintLayout nightPanel
        , android.widget.TextView nightLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.morningDivider = morningDivider;
        this.morningIcon = morningIcon;
        this.morningPanel = morningPanel;
        this.morningLabel = morningLabel;
        this.eveningPanel = eveningPanel;
        this.eveningDivider = eveningDivider;
        this.eveningIcon = eveningIcon;
        this.nightPanel = nightPanel;
        this.nightLabel = nightLabel;
    }
}
