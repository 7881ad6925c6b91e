/*
 * Abstract data binding for a daily report note screen that exposes its text views, a note
 * EditText, two Lottie animation views and two constraint layouts as public fields. The concrete
 * binding for the layout supplies these views through the protected constructor and implements
 * setNoteStatus, with noteStatus as a protected field it can use. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with no parent, so the view is never attached and the
 * caller must add getRoot() itself.
 */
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

public abstract class DailyReportNoteBinding2 extends ViewDataBinding {
    public final TextView regiStatusText;
    public final TextView cancelText;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView dateText;
    public final TextView registerNote;
    public final LottieAnimationView emptyView;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView purchaseTurnoverValue;
    public final TextView hintText;
    public final LottieAnimationView celebrateAnimation;
    public final TextView dailyVisitorNumValue;
    public final EditText noteInput;
    /**
     * Protected so the concrete setNoteStatus can store into it; nothing in this class reads it.
     */
    protected DailyReportNoteStatus noteStatus;
    public final TextView registerSubLabel;
    /**
     * The space shown for a celebrated day. It is separate from getRoot(), which returns the view
     * passed as _root.
     */
    public final ConstraintLayout celebrateLayout;
    public final TextView shiftStatusText;
    public final TextView regiStatusDetailText;
    public final TextView subtitleText;
    public final TextView sumText;
    public final TextView registerLabel;
    public final TextView dailyCustomerPaymentValue;
    public final TextView salesValue;
    public final TextView unitText;

    public abstract void setNoteStatus(DailyReportNoteStatus noteStatus);

    /**
     * Views arrive in a different order from the field declarations, so a subclass must pass them
     * in parameter order, celebrateLayout first and errorText last, while _localFieldCount tells
     * ViewDataBinding how many observable fields it tracks.
     */
    protected DailyReportNoteBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout celebrateLayout, TextView dailyCustomerPaymentValue, TextView subtitleText, TextView regiStatusText, TextView countText, TextView regiStatusDetailText, TextView dailyVisitorNumValue, TextView dateText, TextView registerLabel, LottieAnimationView celebrateAnimation, TextView shiftStatusText, TextView cancelText, TextView registerNote, ConstraintLayout contentLayout, LottieAnimationView emptyView, TextView hintText, EditText noteInput, TextView purchaseTurnoverValue, TextView footerText, TextView unitText, TextView salesValue, TextView sumText, TextView registerSubLabel, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celebrateLayout = celebrateLayout;
        this.dailyCustomerPaymentValue = dailyCustomerPaymentValue;
        this.subtitleText = subtitleText;
        this.regiStatusText = regiStatusText;
        this.countText = countText;
        this.regiStatusDetailText = regiStatusDetailText;
        this.dailyVisitorNumValue = dailyVisitorNumValue;
        this.dateText = dateText;
        this.registerLabel = registerLabel;
        this.celebrateAnimation = celebrateAnimation;
        this.shiftStatusText = shiftStatusText;
        this.cancelText = cancelText;
        this.registerNote = registerNote;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.hintText = hintText;
        this.noteInput = noteInput;
        this.purchaseTurnoverValue = purchaseTurnoverValue;
        this.footerText = footerText;
        this.unitText = unitText;
        this.salesValue = salesValue;
        this.sumText = sumText;
        this.registerSubLabel = registerSubLabel;
        this.errorText = errorText;
    }

    public static DailyReportNoteBinding2 inflate(LayoutInflater inflater) {
        // Delegates with a null component; the layout is inflated detached because the
        // two-argument overload passes no parent and attachToParent false.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DailyReportNoteBinding2 inflate(LayoutInflater inflater, Object component) {
        // inflateInternal returns the binding registered for this layout resource; the cast holds
        // only if that binding is a subclass of this class, otherwise a ClassCastException is
        // thrown.
        return (DailyReportNoteBinding2) ViewDataBinding.inflateInternal(inflater, 2131493136, null, false, component);
    }
}
