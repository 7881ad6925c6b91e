/*
 * Binds a daily-report stamp row with two parts. The evening divider shows an icon and a
 * background that reflect an optional NoteStamp2, and two click targets either navigate to the
 * stamp or toggle it. Five setters each store one value, set their own dirty bit (1 primary note,
 * 2 toggler, 4 report, 8 stamp state, 16 listener) and request a rebind, while invalidateAll sets
 * bit 32. executeBindings redraws only on bit 8 or 32 and installs the click listeners only on bit
 * 32. The note, toggler, report and listener are read at click time in onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ReviewBindings;
import app.callback.Callbacks;
import dailyreport.note.DailyReportCallbacks;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.dailyreport.DailyReportStampToggler;
import app.dailyreport.note.Note2;
import app.dailyreport.note.NoteStamp2;
import app.dailyreport.note.StampCode;

public class DailyReportStampBinding2 extends DailyReportStampBinding implements Callbacks.ClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 32 come from the setters and invalidateAll; bits 64 to 512 are added inside
     * executeBindings to record which stamp branch applies.
     */
    private long mDirtyFlags;
    /**
     * Both listeners are final and built in the constructor, so the same two objects are attached
     * on every pass that sets them.
     */
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback50;

    static {
        IncludedLayouts i_2Var = null;
        sIncludes = i_2Var;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297172, 4);
        sViewsWithIds.put(2131297169, 5);
        sViewsWithIds.put(2131297170, 6);
        sViewsWithIds.put(2131297999, 7);
        sViewsWithIds.put(2131297995, 8);
    }

    public DailyReportStampBinding2(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int i10, View view) {
        if (i10 != 1) {
            if (i10 == 2) {
                NoteStamp2 noteStamp2 = this.stampSecondary;
                DailyReportStampToggler dailyReportStampToggler = this.stampToggler;
                DailyReport dailyReport = this.dailyReport;
                Note2 note2 = this.stampPrimary;
                if (dailyReportStampToggler != null && note2 != null) {
                    dailyReportStampToggler.toggleStamp(noteStamp2, view, dailyReport, note2.getNoteId());
                }
            }
        } else {
            DailyReportCallbacks dailyReportCallbacks = this.stampListener;
            DailyReport dailyReport2 = this.dailyReport;
            Note2 note22 = this.stampPrimary;
            if (dailyReportCallbacks != null && note22 != null) {
                dailyReportCallbacks.navigateToStamp(note22.getNoteId(), dailyReport2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j10;
        Drawable drawable;
        boolean z10 = false;
        StampCode stampCode;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StampCode stampCode2 = null;
        NoteStamp2 noteStamp2 = this.stampSecondary;
        // 40 is 8 plus 32, so the icon and background are recomputed only when the stamp state
        // changed or everything was invalidated.
        long j11 = j10 & 40;
        if (j11 != 0) {
            if (noteStamp2 == null) {
                z10 = true;
            } else {
                z10 = false;
            }
            // Records the branch as extra bits: 640 (128 plus 512) when the state is missing, 320
            // (64 plus 256) when it is present, so the bit-64 test below reads the stamp code only
            // for a non-null state.
            if (j11 != 0) {
                if (z10) {
                    j10 |= 640;
                } else {
                    j10 |= 320;
                }
            }
            // Picks one of two drawables by whether a state exists; for example, after
            // setState(null) the next pass loads the first id.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.eveningDivider.getContext(), z10 ? 2131165401 : 2131165395);
        } else {
            drawable = null;
        }
        // Bit 64 is added only by the 320 branch above, so the null check here is a second guard.
        if ((j10 & 64) != 0) {
            if (noteStamp2 != null) {
                stampCode = noteStamp2.getStampCode();
            } else {
                stampCode = null;
            }
            stampCode2 = stampCode;
        }
        if (j11 != 0) {
            // Without a stamp state the GOOD stamp is shown
            stampCode2 = z10 ? StampCode.GOOD : stampCode2;
        }
        // The click listeners depend only on bit 32, so they are set on the first pass and after
        // each invalidateAll, not when a setter runs.
        if ((32 & j10) != 0) {
            this.morningDivider.setOnClickListener(this.mCallback50);
            this.eveningDivider.setOnClickListener(this.mCallback49);
        }
        if (j11 != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.eveningDivider, drawable);
            ReviewBindings.setStampCode(this.eveningIcon, stampCode2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        // Each accepted id goes to one setter through an unchecked cast, so a value of the wrong
        // type throws ClassCastException; an unknown id returns false.
        if (77 == i10) {
            setStamp((Note2) obj);
        } else if (125 == i10) {
            setToggler((DailyReportStampToggler) obj);
        } else if (20 == i10) {
            setReport((DailyReport) obj);
        } else if (85 == i10) {
            setState((NoteStamp2) obj);
        } else if (12 != i10) {
            return false;
        } else {
            setStampListener((DailyReportCallbacks) obj);
        }
        return true;
    }

    private DailyReportStampBinding2(DataBindingComponent eVar, View view, Object[] objArr) {
        // Each slot is paired with a base-class field by position; slots 4 to 8 come from the
        // sViewsWithIds table and slots 0 to 3 do not.
        super(eVar, view, 0, (View) objArr[1], (ImageView) objArr[5], (ConstraintLayout) objArr[4], (TextView) objArr[6], (ConstraintLayout) objArr[0], (View) objArr[2], (ImageView) objArr[3], (ConstraintLayout) objArr[7], (TextView) objArr[8]);
        this.mDirtyFlags = -1L;
        this.morningDivider.setTag(null);
        this.eveningPanel.setTag(null);
        this.eveningDivider.setTag(null);
        this.eveningIcon.setTag(null);
        setRootTag(view);
        // The second argument matches the ids onClick branches on: 2 for toggling from the evening
        // divider, 1 for navigation from the morning divider.
        this.mCallback49 = new Callbacks(this, 2);
        this.mCallback50 = new Callbacks(this, 1);
        // Called last so that the first pass sees both callbacks already built.
        invalidateAll();
    }

    public void setStampListener(DailyReportCallbacks dailyReportCallbacks) {
        this.stampListener = dailyReportCallbacks;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setReport(DailyReport dailyReport) {
        this.dailyReport = dailyReport;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setStamp(Note2 note2) {
        this.stampPrimary = note2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setState(NoteStamp2 noteStamp2) {
        this.stampSecondary = noteStamp2;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setToggler(DailyReportStampToggler dailyReportStampToggler) {
        this.stampToggler = dailyReportStampToggler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
}
