/*
 * Exposes the views of the daily report note edit screen to its callers: a Lottie loading
 * animation, the note view, a root FrameLayout, a progress bar, a scroll view and a nested binding
 * for the included error layout. Callers create it through the static inflate methods and then
 * supply the click listener. The status and listener are stored in protected fields. The concrete
 * subclass reads the listener there during its binding pass and forwards it to the error holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus;
import jp.valnoria.ui.dailyreport.note.DailyReportNoteView;

import app.R;

/**
 * Abstract base for the fragment_daily_report_note_edit layout. Subclasses supply the binding logic and the
 * setters for status and clickListener.
 */
public abstract class DailyReportNoteBinding extends ViewDataBinding {

    public final LottieAnimationView loadingView;
    public final DailyReportNoteView noteView;
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * A nested binding for the included error layout rather than a plain view; it has its own
     * variables and pending bindings, which the subclass drives.
     */
    public final ErrorViewHolderBinding errorHolder;
    /**
     * Stored for the subclass; DailyReportNoteFragmentBinding assigns status in setStatus and
     * reads clickListener in executeBindings.
     */
    protected DailyReportNoteStatus status;
    protected View.OnClickListener clickListener;

    protected DailyReportNoteBinding(
            Object component,
            View root,
            int localFieldCount,
            LottieAnimationView loadingView,
            DailyReportNoteView noteView,
            FrameLayout container,
            ProgressBar progressBar,
            ScrollView scrollView,
            ErrorViewHolderBinding errorHolder
    ) {
        // localFieldCount is passed through; the subclass passes 1 so one observed field is
        // reserved for the error holder.
        super(component, root, localFieldCount);
        this.loadingView = loadingView;
        this.noteView = noteView;
        this.container = container;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.errorHolder = errorHolder;
    }

    public static DailyReportNoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so no custom binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The result is cast to this type, which holds only for the fragment_daily_report_note_edit layout. With
     * attachToRoot true, the inflated view is added to root.
     */
    @Nullable
    public static DailyReportNoteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (DailyReportNoteBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_daily_report_note_edit,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind, so it reaches the
     * error holder on the next binding pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
