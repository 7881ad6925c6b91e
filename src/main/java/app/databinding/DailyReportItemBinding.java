/*
 * Abstract binding for a daily report list row that keeps a divider, a constraint root, an icon,
 * three text views and an IconTextView status view. It declares protected slots for a DailyReport,
 * a Note2 item, an enabled flag and two callback objects. The constructor only stores the views
 * after ViewDataBinding's setup, and no code here reads or writes those variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.Note2;
import dailyreport.note.DailyReportCallbacks;
import dailyreport.note.DailyReportNoteActions;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.dailyreport.IconTextView;

public abstract class DailyReportItemBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView valueView;
    public final IconTextView statusView;
    protected DailyReport report;
    protected Note2 item;
    protected Boolean enabled;
    protected DailyReportCallbacks primaryAction;
    protected DailyReportNoteActions secondaryAction;

    protected DailyReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView dateView, TextView valueView, IconTextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.statusView = statusView;
    }
}
