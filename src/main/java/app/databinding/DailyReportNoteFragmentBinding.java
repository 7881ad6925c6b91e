/*
 * Binds fragment_daily_report_note_edit by driving its included error holder. The click listener
 * is forwarded to the holder, and the holder's text is set to the common_error string. Changes are
 * tracked as bits in mDirtyFlags: 1 marks the holder itself changed, 2 a new click listener and 8
 * a full invalidation. executeBindings takes and clears the flags under the lock, pushes only what
 * the bits call for, and then runs the holder's own pending bindings. The holder is local field 0
 * and a contained binding, so its changes and pending work reach this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus;
import jp.valnoria.ui.dailyreport.note.DailyReportNoteView;

import jp.valnoria.BR;
import app.R;

/**
 * Concrete binding for fragment_daily_report_note_edit. Its bindings all target the included error holder.
 */
public class DailyReportNoteFragmentBinding extends DailyReportNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped. Slot 0 is the root, and its include of view_holder_error fills
        // slot 1 with the holder's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[] {"view_holder_error"},
                new int[] {1},
                new int[] {R.layout.view_holder_error});
        // Views found by id fill slots 2 to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.noteView, 5);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public DailyReportNoteFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root view once and returns a six-element array indexed by the slot
        // numbers set up in the static block.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }
    private DailyReportNoteFragmentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each cast depends on the slot layout above; a mismatch between the layout and these
        // indices fails here with ClassCastException.
        super(
                bindingComponent,
                root,
                1,
                (LottieAnimationView) bindings[3],
                (DailyReportNoteView) bindings[5],
                (FrameLayout) bindings[0],
                (ProgressBar) bindings[2],
                (ScrollView) bindings[4],
                (ErrorViewHolderBinding) bindings[1]
        );
        // The tag used for mapping is cleared on the root before setRootTag stores this binding in
        // it, so the binding can later be found from the root view.
        this.container.setTag(null);
        // Links the holder to this binding, so the holder's rebind requests are routed through
        // this binding.
        setContainedBinding(errorHolder);
        setRootTag(root);
        // Sets flag 8, so the first pass sets both the listener (null until one is given) and the
        // error text.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the error holder; any other id is ignored and reports no change.
            case 0: {
                return onChangeErrorHolder((ErrorViewHolderBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeErrorHolder(ErrorViewHolderBinding errorBinding, int fieldId) {
        // Only a change of the whole holder (BR._all) sets bit 1 and returns true; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 96 routes to the click listener and 21 to the status; any other id returns
        // false to tell the caller the variable was not consumed.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (21 == variableId) {
            setStatus((DailyReportNoteStatus) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 2 is one of the two bits in the 0xa mask tested in executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(96);
        // The notification goes out first, then a rebind is scheduled so the new listener reaches
        // the holder.
        super.requestRebind();
    }

    public void setStatus(@Nullable DailyReportNoteStatus status) {
        // Only stores the value; this call sets no dirty bit and requests no rebind.
        this.status = status;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // re-marks its bit for the next pass, and the change is kept.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;

        // 0xa is bits 2 and 8, so either a new listener or a full invalidation pushes the
        // listener. Example: after only setClickListener, dirtyFlags is 2, and 0xa & 2 = 2 sets
        // the listener, while 8 & 2 = 0 skips the text.
        if ((0xaL & dirtyFlags) != 0L) {
            errorHolder.setClickListener(listener);
        }
        // The error text depends on no variable, so it is set only on a full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            errorHolder.setText(getRoot().getResources().getString(R.string.common_error));
        }
        // Runs the holder's pending bindings in the same pass, so its views update together with
        // this binding's.
        ViewDataBinding.executeBindingsOn(errorHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set or the holder has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (errorHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any earlier bits collapse to 8, which already covers both
            // the listener and the text.
            mDirtyFlags = 8L;
        }
        // The holder is invalidated too, so its own variables are re-applied on the same pass.
        errorHolder.invalidateAll();
        requestRebind();
    }

}
