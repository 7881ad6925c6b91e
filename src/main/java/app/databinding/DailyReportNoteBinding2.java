package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus;

/**
 * Abstract binding with 24 view fields and one variable, noteStatus, which is set through
 * setNoteStatus.
 */
public abstract class DailyReportNoteBinding2 extends ViewDataBinding {
    public final TextView amountText;
    public final TextView cancelText;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView dateText;
    public final TextView deleteText;
    public final LottieAnimationView emptyView;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView headerText;
    public final TextView hintText;
    public final LottieAnimationView loadingView;
    public final TextView memoText;
    public final EditText noteEditText;
    protected DailyReportNoteStatus noteStatus;
    public final TextView resultText;
    /**
     * root is a ConstraintLayout from the layout. It is separate from getRoot(), which returns the
     * view passed as _root.
     */
    public final ConstraintLayout root;
    public final TextView saveText;
    public final TextView stateText;
    public final TextView subtitleText;
    public final TextView sumText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView totalText;
    public final TextView unitText;

    public abstract void setNoteStatus(DailyReportNoteStatus noteStatus);

    /**
     * Arguments are positional and mostly TextView, so a reordering compiles but silently moves
     * views into the wrong fields.
     */
    protected DailyReportNoteBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView titleText, TextView subtitleText, TextView amountText, TextView countText, TextView stateText, TextView memoText, TextView dateText, TextView timeText, LottieAnimationView loadingView, TextView saveText, TextView cancelText, TextView deleteText, ConstraintLayout contentLayout, LottieAnimationView emptyView, TextView hintText, EditText noteEditText, TextView headerText, TextView footerText, TextView unitText, TextView totalText, TextView sumText, TextView resultText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.countText = countText;
        this.stateText = stateText;
        this.memoText = memoText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.loadingView = loadingView;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.hintText = hintText;
        this.noteEditText = noteEditText;
        this.headerText = headerText;
        this.footerText = footerText;
        this.unitText = unitText;
        this.totalText = totalText;
        this.sumText = sumText;
        this.resultText = resultText;
        this.errorText = errorText;
    }

    /**
     * Inflates without a parent. The caller must attach the returned root itself.
     */
    public static DailyReportNoteBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DailyReportNoteBinding2 inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied to the
        // inflated root.
        return (DailyReportNoteBinding2) ViewDataBinding.inflateInternal(inflater, 2131493136, null, false, component);
    }
}
