package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus;

/**
 * Abstract binding of DailyReportNoteView (daily_report_note_scroll_view): the note status shown
 * from the note variable, the message field and the space that opens for the celebration.
 */
public abstract class DailyReportNoteViewBinding extends ViewDataBinding {

    public final EditText message;
    public final View celebrationSpace;

    protected DailyReportNoteStatus mNote;

    protected DailyReportNoteViewBinding(Object bindingComponent, View root, int localFieldCount,
        EditText message, View celebrationSpace) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.celebrationSpace = celebrationSpace;
    }

    public abstract void setNote(DailyReportNoteStatus note);

    public DailyReportNoteStatus getNote() {
        return mNote;
    }

    /** Inflates without a parent; the caller attaches the root itself. */
    public static DailyReportNoteViewBinding inflate(LayoutInflater inflater) {
        return (DailyReportNoteViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_report_note_scroll_view, null, false, DataBindingUtil.getDefaultComponent());
    }
}
