/*
 * Binds a DailyReportNoteStatus to a note layout that shows register figures (sales, purchase
 * turnover, customer payment, visitor count), register and shift status texts, a celebration
 * animation and an editable note. setNoteStatus stores the status, marks a dirty bit and requests
 * a rebind. executeBindings later takes and clears the dirty flags under a lock, derives every
 * display value from one read of the status and writes them to the views. The dirty bitmask is the
 * only state shared between these methods, and every access to it synchronizes on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.time.LocalDate;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dailyreport.StatusBindingAdapters;
import app.boxing.CalendarDatesKt;
import app.format.MoneyFormatter;
import jp.valnoria.domain.model.ApiStatus;
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus;

public class DailyReportNoteBindingImpl extends DailyReportNoteBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view resource IDs to binding slots 14 to 24, so mapBindings can place views that
        // have no binding expression into the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297635, 14);
        sViewsWithIds.put(2131297636, 15);
        sViewsWithIds.put(2131297559, 16);
        sViewsWithIds.put(2131297887, 17);
        sViewsWithIds.put(2131297220, 18);
        sViewsWithIds.put(2131297223, 19);
        sViewsWithIds.put(2131297213, 20);
        sViewsWithIds.put(2131297821, 21);
        sViewsWithIds.put(2131297822, 22);
        sViewsWithIds.put(2131297549, 23);
        sViewsWithIds.put(2131298089, 24);
    }
    /**
     * Bit 0x1 means the status changed and 0x2 means invalidate all. Higher bits are only set
     * locally inside executeBindings to choose which values to compute. The initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DailyReportNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 25 slots, matching the highest slot index 24 used by the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DailyReportNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slots 1 to 13 are views written by executeBindings, and
        // slots 14 to 24 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (LottieAnimationView) bindings[14]
            , (TextView) bindings[15]
            , (EditText) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[24]
            );
        // Clears the tags mapBindings read to locate each bound view; the root instead gets the
        // binding's tag through setRootTag.
        this.celebrateLayout.setTag(null);
        this.dailyCustomerPaymentValue.setTag(null);
        this.regiStatusText.setTag(null);
        this.regiStatusDetailText.setTag(null);
        this.dailyVisitorNumValue.setTag(null);
        this.registerLabel.setTag(null);
        this.celebrateAnimation.setTag(null);
        this.shiftStatusText.setTag(null);
        this.registerNote.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteInput.setTag(null);
        this.purchaseTurnoverValue.setTag(null);
        this.salesValue.setTag(null);
        this.registerSubLabel.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the null-status defaults before any
        // status is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-invalidate bit alone. That is enough
                // because executeBindings treats either low bit as "recompute everything".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the only one this binding accepts; any other id returns false so the
        // caller can try elsewhere.
        if (21 == variableId) {
            setNoteStatus((DailyReportNoteStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoteStatus(@Nullable DailyReportNoteStatus NoteStatus) {
        this.noteStatus = NoteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 21 before the rebind is requested, whether or not the
        // value actually differs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setNoteStatus and invalidateAll ever mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags together, so a setNoteStatus arriving mid-bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DailyReportNoteStatus noteStatus = this.noteStatus;
        long statusDirty = dirtyFlags & 0x3L;
        int messageIsNull = 0;
        ApiStatus regiApiStatus;
        int regiUnavailable;
        int celebrateInvisibility;
        String noteHint;
        int regiVisibility;
        ApiStatus savedShiftApiStatus;
        int celebrateVisibility;
        String purchaseTurnoverText;
        String message;
        if (statusDirty != 0L) {
            long purchaseTurnover;
            boolean shouldCelebrate;
            LocalDate businessDate;
            // A null status binds as zero amounts, no celebration, null API statuses and no
            // message.
            if (noteStatus != null) {
                purchaseTurnover = noteStatus.getPurchaseTurnover();
                regiApiStatus = noteStatus.getRegiApiStatus();
                message = noteStatus.getMessage();
                shouldCelebrate = noteStatus.shouldCelebrate();
                savedShiftApiStatus = noteStatus.getSavedShiftApiStatus();
                businessDate = noteStatus.getBusinessDate();
            } else {
                purchaseTurnover = 0L;
                shouldCelebrate = false;
                regiApiStatus = null;
                message = null;
                savedShiftApiStatus = null;
                businessDate = null;
            }
            if (statusDirty != 0L) {
                // Records the celebration branch in local bits; these bits steer no computation
                // later in this method.
                dirtyFlags |= shouldCelebrate ? 0x220L : 0x110L;
            }
            purchaseTurnoverText = MoneyFormatter.formatAmount(purchaseTurnover);
            regiUnavailable = regiApiStatus == ApiStatus.UNAVAILABLE ? 1 : 0;
            int noMessage = message == null ? 1 : 0;
            celebrateVisibility = shouldCelebrate ? View.VISIBLE : View.GONE;
            // The animation becomes INVISIBLE rather than GONE, keeping its space, while the
            // surrounding layout collapses with GONE.
            celebrateInvisibility = shouldCelebrate ? View.VISIBLE : View.INVISIBLE;
            String businessDateText = CalendarDatesKt.formatShortMonthDay(businessDate);
            // Select which of the dependent values below are computed
            if ((dirtyFlags & 0x3L) != 0L) {
                // Example: an available register adds 0x5440, which contains 0x40, 0x400 and
                // 0x1000. Those bits later enable the visitor count, customer payment and sales
                // texts. 0xA880 contains none of them, so those texts stay null when the register
                // is unavailable.
                dirtyFlags |= regiUnavailable != 0 ? 0xA880L : 0x5440L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noMessage != 0 ? 0x8L : 0x4L;
            }
            regiVisibility = regiUnavailable != 0 ? View.INVISIBLE : View.VISIBLE;
            // The hint is a resource string formatted with the short month-day form of the
            // business date.
            noteHint = noteInput.getResources().getString(2131952221, businessDateText);
            messageIsNull = noMessage;
        } else {
            celebrateVisibility = 0;
            regiVisibility = 0;
            regiUnavailable = 0;
            celebrateInvisibility = 0;
            noteHint = null;
            purchaseTurnoverText = null;
            savedShiftApiStatus = null;
            regiApiStatus = null;
            message = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            if (messageIsNull != 0) {
                // A missing message is bound as an empty string, so the note input is set to empty
                // text rather than keeping old input.
                message = "";
            }
        } else {
            message = null;
        }
        String dailyCustomerPaymentText;
        if ((dirtyFlags & 0x400L) != 0L) {
            String payment = MoneyFormatter.formatGrouped(noteStatus != null ? noteStatus.getDailyCustomerPayment() : 0L);
            // The payment text is a resource prefix followed by the grouped amount, e.g. the
            // prefix plus the formatted value of 1500.
            dailyCustomerPaymentText = dailyCustomerPaymentValue.getResources().getString(2131953200) + payment;
        } else {
            dailyCustomerPaymentText = null;
        }
        // Sales uses formatAmount, the same formatter as purchase turnover, while customer payment
        // uses formatGrouped.
        String salesText = (dirtyFlags & 0x1000L) != 0L ? MoneyFormatter.formatAmount(Long.valueOf(noteStatus != null ? noteStatus.getSales() : 0L)) : null;
        String visitorNumText = (dirtyFlags & 0x40L) != 0L ? "" + (noteStatus != null ? noteStatus.getDailyVisitorNum() : 0L) : null;
        String salesDisplayText;
        if (bindDirty != 0L) {
            // Register values are replaced by a placeholder while the register API is unavailable
            if (regiUnavailable != 0) {
                visitorNumText = dailyVisitorNumValue.getResources().getString(2131952112);
            }
            if (regiUnavailable != 0) {
                dailyCustomerPaymentText = dailyCustomerPaymentValue.getResources().getString(2131952112);
            }
            // The same placeholder string replaces sales, visitor count and customer payment when
            // the register API is unavailable. Purchase turnover is never replaced.
            salesDisplayText = regiUnavailable != 0 ? salesValue.getResources().getString(2131952112) : salesText;
        } else {
            visitorNumText = null;
            salesDisplayText = null;
            dailyCustomerPaymentText = null;
        }

        // Every view write happens only when one of the two low bits was set, so a bind with no
        // pending change leaves the views untouched.
        if (bindDirty != 0L) {
            this.celebrateLayout.setVisibility(celebrateVisibility);
            TextViewBindingAdapter.setText(this.dailyCustomerPaymentValue, dailyCustomerPaymentText);
            // The status adapters get the whole status plus the API statuses read above, so each
            // can build its own text from them.
            StatusBindingAdapters.setRegiStatus(this.regiStatusText, noteStatus, regiApiStatus);
            StatusBindingAdapters.setRegiStatusDetail(this.regiStatusDetailText, noteStatus, regiApiStatus);
            TextViewBindingAdapter.setText(this.dailyVisitorNumValue, visitorNumText);
            // The register label, note and sub-label become INVISIBLE together when the register
            // is unavailable, so they keep their layout space.
            this.registerLabel.setVisibility(regiVisibility);
            this.celebrateAnimation.setVisibility(celebrateInvisibility);
            StatusBindingAdapters.setShiftStatus(this.shiftStatusText, noteStatus, regiApiStatus, savedShiftApiStatus);
            this.registerNote.setVisibility(regiVisibility);
            StatusBindingAdapters.setRegisterNote(this.registerNote, noteStatus);
            this.noteInput.setHint(noteHint);
            TextViewBindingAdapter.setText(this.noteInput, message);
            TextViewBindingAdapter.setText(this.purchaseTurnoverValue, purchaseTurnoverText);
            TextViewBindingAdapter.setText(this.salesValue, salesDisplayText);
            this.registerSubLabel.setVisibility(regiVisibility);
        }
    }
}
