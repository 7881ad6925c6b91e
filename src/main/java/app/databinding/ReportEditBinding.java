/*
 * Drives a report edit form from a view model's state flows and writes three inputs back into
 * them. Setting the view model or invalidating marks dirty bits. executeBindings snapshots and
 * clears those bits under the lock, re-registers each flow in its local field slot, reads the
 * current values and writes only the affected views, then runs the two included bindings. Flow
 * emissions return through onFieldChange, which sets the slot's bit and asks for a rebind. The
 * text watchers and the switch listener copy the user's edits into the matching flows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.bindingadapter.BackgroundBindingAdapter;
import app.talrador.TalraDorReportViewModel;
import jp.valnoria.ui.talraDorReport.StatusColorResolverKt;
import jp.valnoria.view.JpCenterVerticalTextView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the report edit form to a TalraDorReportViewModel through eight observed sources, two
 * included layouts and three two-way inputs. Dirty bit 1 << n marks local field slot n, 256 marks
 * a new view model and 512 marks a full invalidation.
 */
public class ReportEditBinding extends SettingsFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to match the 17-slot bindings array.
        sIncludes = new IncludedLayouts(17);
        // Declares two included layouts inside the view at slot 1, placed at slots 9 and 10, so
        // mapBindings returns their bindings in those slots rather than plain views.
        sIncludes.setIncludes(
            1,
            new String[]{"view_holder_error", "view_holder_initial_progress"},
            new int[]{9, 10},
            new int[]{R.layout.view_holder_error, R.layout.view_holder_initial_progress}
        );
        // Slots 11 to 16 are views found by resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.formArea, 11);
        sViewsWithIds.put(R.id.group_form, 12);
        sViewsWithIds.put(R.id.body_layout, 13);
        sViewsWithIds.put(R.id.budget_layout, 14);
        sViewsWithIds.put(R.id.price_hint, 15);
        sViewsWithIds.put(R.id.note_label, 16);
    }

    private final LinearLayout rootLayout;
    /**
     * Slot 1, the container that holds both included layouts.
     */
    private final FrameLayout frameLayout;
    /**
     * Copies noteInput's text into the view model's group-name flow. It does nothing while no
     * view model is set or that flow is null.
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount;
            amount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            TalraDorReportViewModel vm = mForm;
            MutableStateFlow flow = null;
            if (vm != null) {
                flow = vm.getGroupNameFlow();
                if (flow != null) {
                    flow.setValue(amount);
                }
            }
        }
    };
    /**
     * Copies amountInput's text into the view model's budget flow, with the same null handling.
     */
    private InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String budget;
            budget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            TalraDorReportViewModel vm = mForm;
            MutableStateFlow flow = null;
            if (vm != null) {
                flow = vm.getBudgetFlow();
                if (flow != null) {
                    flow.setValue(budget);
                }
            }
        }
    };
    /**
     * Copies enabledSwitch's checked state into the view model's batch-enabled flow, with the same
     * null handling as the two text listeners.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value;
            value = enabledSwitch.isChecked();
            TalraDorReportViewModel vm = mForm;
            MutableStateFlow flow = null;
            if (vm != null) {
                flow = vm.getBatchEnabledFlow();
                if (flow != null) {
                    flow.setValue(value);
                }
            }
        }
    };
    /**
     * Has no initializer. The constructor sets it to -1, and invalidateAll then replaces that with
     * 512.
     */
    private long dirtyFlags;


    public ReportEditBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root and slot 1 the include container. Slots 2 to 8 are the seven views
        // with bound expressions, 9 and 10 are the included bindings, and 11 to 16 are the
        // id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ReportEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the number of local observable slots, 0 to 7, which the cases in onFieldChange
        // cover. The view casts follow the superclass constructor's parameter order, not slot
        // order.
        super(
            bindingComponent,
            view,
            8,
            (JpCenterVerticalTextView) bindings[4],
            (ErrorViewHolderBinding) bindings[9],
            (LinearLayout) bindings[13],
            (EditText) bindings[6],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (EditText) bindings[8],
            (ConstraintLayout) bindings[14],
            (ProgressLayoutBinding2) bindings[10],
            (ScrollView) bindings[12],
            (TextView) bindings[11],
            (TextView) bindings[16],
            (JpCenterVerticalTextView) bindings[15],
            (JpCenterVerticalTextView) bindings[7],
            (SwitchCompat) bindings[2]
        );
        // Marks every bit. invalidateAll at the end of the constructor narrows this to 512, which
        // still reaches every block in executeBindings.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.headerRow);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.noteInput.setTag(null);
        this.unitLabel.setTag(null);
        this.endText.setTag(null);
        this.amountInput.setTag(null);
        setContainedBinding(this.scrollHeader);
        this.amountLabel.setTag(null);
        this.enabledSwitch.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 is handled; other ids return false and schedule nothing. Bit 4 (slot 2) is
     * tested by no mask in executeBindings, so it only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onChangeErrorBinding(ErrorViewHolderBinding errorViewHolderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 sets bit 16, which, like slot 2's bit, no mask in executeBindings tests.
     */
    private boolean onChangeProgressBinding(ProgressLayoutBinding2 progressLayoutBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 0 sets bit 1, which mask 769 tests in executeBindings.
     */
    private boolean onChangeBatchEnabledFlow(MutableStateFlow batchEnabledFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 3 sets bit 8, which mask 776 tests.
     */
    private boolean onChangeGroupNameFlow(MutableStateFlow groupNameFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 5 sets bit 32, which mask 800 tests.
     */
    private boolean onChangeTitleFlow(MutableStateFlow titleFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1 sets bit 2, which mask 770 tests.
     */
    private boolean onChangeReportStatusFlow(StateFlow reportStatusFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 7 sets bit 128, which mask 896 tests.
     */
    private boolean onChangeSummaryFlow(MutableStateFlow summaryFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 6 sets bit 64, which mask 832 tests.
     */
    private boolean onChangeBudgetFlow(MutableStateFlow budgetFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the framework to schedule a rebind. The slot numbers here must match
        // those passed to updateStateFlowRegistration in executeBindings, or emissions would set
        // the wrong bit.
        switch (localFieldId) {
            case 0:
                return onChangeBatchEnabledFlow((MutableStateFlow) object, fieldId);
            case 1:
                return onChangeReportStatusFlow((StateFlow) object, fieldId);
            case 2:
                return onChangeErrorBinding((ErrorViewHolderBinding) object, fieldId);
            case 3:
                return onChangeGroupNameFlow((MutableStateFlow) object, fieldId);
            case 4:
                return onChangeProgressBinding((ProgressLayoutBinding2) object, fieldId);
            case 5:
                return onChangeTitleFlow((MutableStateFlow) object, fieldId);
            case 6:
                return onChangeBudgetFlow((MutableStateFlow) object, fieldId);
            case 7:
                return onChangeSummaryFlow((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so their own sources are observed as well.
        // State flows registered through updateStateFlowRegistration are collected only while an
        // owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerRow.setLifecycleOwner(lifecycleOwner);
        this.scrollHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 152 is accepted, the same id setFormState reports. A value of another type fails
        // the cast.
        if (152 == variableId) {
            setFormState((TalraDorReportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFormState(TalraDorReportViewModel talraDorReportViewModel) {
        this.mForm = talraDorReportViewModel;
        synchronized (this) {
            // Bit 256 alone refreshes every flow-backed view, because each per-flow mask includes
            // it. It leaves out 512, so the watchers and the switch listener are not attached
            // again; those listeners read mForm on each change, so they already reach the new view
            // model.
            this.dirtyFlags |= 256;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean batchEnabled;
        int textEnable;
        int amountEditextColor;
        int priceTextColor;
        int memoTextColor;
        int amountUnitColor;
        int budgetColor;
        String groupName = null;
        String title = null;
        String budget = null;
        String summary = null;
        long j;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block below uses the same view model.
        TalraDorReportViewModel talraDorReportViewModel = this.mForm;
        StateFlow reportStatusFlow = null;
        int budgetBtnBackgroundColor = 0;
        // 1003 is the union of the per-flow masks: 512 and 256 plus bits 1, 2, 8, 32, 64 and 128.
        // When none of these is set, only the included bindings at the end are run.
        if ((j & 1003) != 0) {
            // 769 = 512 | 256 | 1. For example, a batch flow emission alone gives j = 1, so 1 &
            // 769 is nonzero and this block runs, while the text blocks below are skipped.
            if ((j & 769) != 0) {
                MutableStateFlow failFlow = null;
                if (talraDorReportViewModel != null) {
                    failFlow = talraDorReportViewModel.getBatchEnabledFlow();
                }
                // Moves slot 0's registration to the current flow and drops the old one. Passing
                // null only unregisters, so a missing view model stops the updates.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, failFlow);
                // safeUnbox turns a null value or a missing flow into false. That disables both
                // inputs and picks the second colour of each pair below.
                batchEnabled = safeUnbox(failFlow != null ? (Boolean) failFlow.getValue() : null);
                if ((j & 769) != 0) {
                    j |= batchEnabled ? 2795520L : 1397760L;
                }
                // Each colour is one of two colour resources chosen by batchEnabled and resolved
                // against the view it will be applied to.
                textEnable = batchEnabled ? getColorFromResource(this.amountLabel, 2131035297) : getColorFromResource(this.amountLabel, 2131035299);
                amountEditextColor = batchEnabled ? getColorFromResource(this.noteInput, 2131035297) : getColorFromResource(this.noteInput, 2131035299);
                priceTextColor = batchEnabled ? getColorFromResource(this.amountInput, 2131035297) : getColorFromResource(this.amountInput, 2131035299);
                memoTextColor = batchEnabled ? getColorFromResource(this.endText, 2131035297) : getColorFromResource(this.endText, 2131035299);
                // This colour becomes titleText's background rather than a text colour.
                amountUnitColor = getColorFromResource(this.titleText, batchEnabled ? 2131034571 : 2131034567);
                budgetColor = batchEnabled ? getColorFromResource(this.unitLabel, 2131035297) : getColorFromResource(this.unitLabel, 2131035299);
            } else {
                // These zeros are never applied, because the views that use them are written only
                // when mask 769 matches.
                batchEnabled = false;
                textEnable = amountEditextColor = priceTextColor = memoTextColor = amountUnitColor = budgetColor = 0;
            }
            // 770 = 768 | 2, the status flow's slot bit.
            if ((j & 770) != 0) {
                if (talraDorReportViewModel != null) {
                    reportStatusFlow = talraDorReportViewModel.getReportStatusFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reportStatusFlow);
                // Maps the status value to a colour using the root view's context. The result
                // becomes titleText's text colour.
                budgetBtnBackgroundColor = StatusColorResolverKt.getStatusColor(reportStatusFlow != null ? (TalraDorReportViewModel.ReportStatus) reportStatusFlow.getValue() : null, getRoot().getContext());
            }
            // 776 = 768 | 8. groupName stays null when the view model or flow is missing, and
            // noteInput is then set to null text.
            if ((j & 776) != 0) {
                MutableStateFlow groupNameFlow = null;
                if (talraDorReportViewModel != null) {
                    groupNameFlow = talraDorReportViewModel.getGroupNameFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, groupNameFlow);
                if (groupNameFlow != null) {
                    groupName = (String) groupNameFlow.getValue();
                }
            }
            // 800 = 768 | 32, the title flow's bit.
            if ((j & 800) != 0) {
                MutableStateFlow titleFlow = null;
                if (talraDorReportViewModel != null) {
                    titleFlow = talraDorReportViewModel.getTitleFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, titleFlow);
                if (titleFlow != null) {
                    title = (String) titleFlow.getValue();
                }
            }
            // 832 = 768 | 64, the budget flow's bit.
            if ((j & 832) != 0) {
                MutableStateFlow budgetFlow = null;
                if (talraDorReportViewModel != null) {
                    budgetFlow = talraDorReportViewModel.getBudgetFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, budgetFlow);
                if (budgetFlow != null) {
                    budget = (String) budgetFlow.getValue();
                }
            }
            // 896 = 768 | 128, the summary flow's bit.
            if ((j & 896) != 0) {
                MutableStateFlow summaryFlow = null;
                if (talraDorReportViewModel != null) {
                    summaryFlow = talraDorReportViewModel.getSummaryFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, summaryFlow);
                if (summaryFlow != null) {
                    summary = (String) summaryFlow.getValue();
                }
            }
        } else {
            batchEnabled = false;
            textEnable = amountEditextColor = priceTextColor = memoTextColor = amountUnitColor = budgetColor = 0;
        }
        // Each view is written under the same mask as the read that produced its value, so a view
        // is touched only when its source may have changed.
        if ((j & 800) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 770) != 0) {
            this.titleText.setTextColor(budgetBtnBackgroundColor);
        }
        if ((j & 769) != 0) {
            BackgroundBindingAdapter.setBackgroundColor(this.titleText, amountUnitColor);
            this.noteInput.setEnabled(batchEnabled);
            this.noteInput.setTextColor(amountEditextColor);
            this.unitLabel.setTextColor(budgetColor);
            this.endText.setTextColor(memoTextColor);
            this.amountInput.setEnabled(batchEnabled);
            this.amountInput.setTextColor(priceTextColor);
            this.amountLabel.setTextColor(textEnable);
            // The adapter calls setChecked only when the state differs, so the checked listener
            // does not copy an unchanged value back into the flow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, batchEnabled);
        }
        if ((j & 776) != 0) {
            // The adapter leaves the view alone when the text is unchanged, so text that came from
            // the user's own typing is not written again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, groupName);
        }
        // Only a full invalidation, as in the constructor, attaches the two text watchers and the
        // switch listener.
        if ((j & 512) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.amountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.priceListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.checkedListener);
        }
        if ((j & 896) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, summary);
        }
        if ((j & 832) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, budget);
        }
        // The included bindings run at the end of every pass, whatever the dirty bits are.
        executeBindingsOn(this.headerRow);
        executeBindingsOn(this.scrollHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding has changes not yet applied.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerRow.hasPendingBindings()) {
            return true;
        }
        return this.scrollHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 512 alone reaches every mask in
            // executeBindings.
            this.dirtyFlags = 512;
        }
        this.headerRow.invalidateAll();
        this.scrollHeader.invalidateAll();
        requestRebind();
    }
}
