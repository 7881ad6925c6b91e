/*
 * Abstract base for a daily report summary layout. It keeps text views for the title, date, time,
 * total and note, along with six rows and five Lottie animation views. It also declares three
 * bindable values with abstract setters. Callers pass values through these setters, and the
 * protected fields are for the subclass that implements them.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DailyReportSummaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final LinearLayout morningRow;
    @NonNull
    public final LinearLayout noonRow;
    @NonNull
    public final LinearLayout eveningRow;
    @NonNull
    public final LinearLayout nightRow;
    @NonNull
    public final LinearLayout snackRow;
    @NonNull
    public final LinearLayout extraRow;
    @NonNull
    public final LottieAnimationView morningAnimation;
    @NonNull
    public final LottieAnimationView noonAnimation;
    @NonNull
    public final LottieAnimationView eveningAnimation;
    @NonNull
    public final LottieAnimationView nightAnimation;
    @NonNull
    public final LottieAnimationView extraAnimation;
    /**
     * Protected bindable state that the implementing subclass reads; each field starts null.
     */
    @Bindable
    protected String date;
    @Bindable
    protected jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState;
    @Bindable
    protected jp.valnoria.domain.model.dailyreport.DailyReport dailyReport;

    /**
     * Sixteen views arrive in a fixed order after the local field count. Many share a type (five
     * TextViews, six LinearLayouts, five animation views), so swapping two of them in the caller
     * still compiles but wires the wrong view.
     */
    protected DailyReportSummaryBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView dateView
        , android.widget.TextView timeView
        , android.widget.TextView totalView
        , android.widget.TextView noteView
        , android.widget.LinearLayout morningRow
        , android.widget.LinearLayout noonRow
        , android.widget.LinearLayout eveningRow
        , android.widget.LinearLayout nightRow
        , android.widget.LinearLayout snackRow
        , android.widget.LinearLayout extraRow
        , com.airbnb.lottie.LottieAnimationView morningAnimation
        , com.airbnb.lottie.LottieAnimationView noonAnimation
        , com.airbnb.lottie.LottieAnimationView eveningAnimation
        , com.airbnb.lottie.LottieAnimationView nightAnimation
        , com.airbnb.lottie.LottieAnimationView extraAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.totalView = totalView;
        this.noteView = noteView;
        this.morningRow = morningRow;
        this.noonRow = noonRow;
        this.eveningRow = eveningRow;
        this.nightRow = nightRow;
        this.snackRow = snackRow;
        this.extraRow = extraRow;
        this.morningAnimation = morningAnimation;
        this.noonAnimation = noonAnimation;
        this.eveningAnimation = eveningAnimation;
        this.nightAnimation = nightAnimation;
        this.extraAnimation = extraAnimation;
    }

    /**
     * Each of the three setters accepts null, and the subclass that implements them decides how a
     * value, or its absence, reaches the views.
     */
    public abstract void setDate(@Nullable String date);

    public abstract void setReportState(@Nullable jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState);

    public abstract void setDailyReport(@Nullable jp.valnoria.domain.model.dailyreport.DailyReport dailyReport);
}
