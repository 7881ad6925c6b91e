/*
 * Abstract binding for a report settings screen. It holds titles, start and end texts, amount and
 * note inputs with their labels, a switch, a scroll view, and two nested bindings for a header row
 * and a scroll header. It keeps a TalraDorReportViewModel in mForm, and the subclass implements
 * the abstract setFormState. The static inflate methods inflate
 * R.layout.fragment_focus_menu_report_setting_top and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talrador.TalraDorReportViewModel;
import jp.valnoria.R;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class SettingsFormBinding extends ViewDataBinding {

    // views
    public final JpCenterVerticalTextView titleText;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    public final ErrorViewHolderBinding headerRow;
    public final LinearLayout formLayout;
    public final EditText amountInput;
    public final TextView amountLabel;
    public final TextView unitLabel;
    public final EditText noteInput;
    public final ConstraintLayout rootLayout;
    /**
     * Also a nested binding rather than a view.
     */
    public final ProgressLayoutBinding2 scrollHeader;
    public final ScrollView scrollView;
    public final TextView summaryLabel;
    public final TextView totalLabel;
    public final JpCenterVerticalTextView startText;
    public final JpCenterVerticalTextView endText;
    public final SwitchCompat enabledSwitch;
    // variables
    protected TalraDorReportViewModel mForm;

    /**
     * The fifteen view arguments are stored in declaration order. Same-typed neighbours, such as
     * the two EditTexts or the TextView labels, would still compile if swapped, so their order in
     * the subclass call matters.
     */
    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JpCenterVerticalTextView titleText
        , ErrorViewHolderBinding headerRow
        , LinearLayout formLayout
        , EditText amountInput
        , TextView amountLabel
        , TextView unitLabel
        , EditText noteInput
        , ConstraintLayout rootLayout
        , ProgressLayoutBinding2 scrollHeader
        , ScrollView scrollView
        , TextView summaryLabel
        , TextView totalLabel
        , JpCenterVerticalTextView startText
        , JpCenterVerticalTextView endText
        , SwitchCompat enabledSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerRow = headerRow;
        this.formLayout = formLayout;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.unitLabel = unitLabel;
        this.noteInput = noteInput;
        this.rootLayout = rootLayout;
        this.scrollHeader = scrollHeader;
        this.scrollView = scrollView;
        this.summaryLabel = summaryLabel;
        this.totalLabel = totalLabel;
        this.startText = startText;
        this.endText = endText;
        this.enabledSwitch = enabledSwitch;
    }
    /**
     * Implemented by the subclass; the only model field declared here is mForm.
     */
    public abstract void setFormState(TalraDorReportViewModel FormState);

    /**
     * Uses DataBindingUtil's default binding component and delegates to the overload below.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast, so R.layout.fragment_focus_menu_report_setting_top must inflate to a SettingsFormBinding or a
     * ClassCastException is thrown. With attachToRoot false, root only supplies layout params.
     */
    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SettingsFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus_menu_report_setting_top, root, attachToRoot, bindingComponent);
    }
}
