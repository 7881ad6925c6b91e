/*
 * Concrete note layout binding that turns three variables and three LiveData values from
 * DailyReportDetailViewModel into view state. Setters and LiveData observers set bits in
 * dirtyFlags under the lock and request a rebind; executeBindings takes and clears those bits,
 * then refreshes only the views whose inputs changed. canSubmit drives whether the action image is
 * enabled, canComment drives the second progress bar's visibility, and noteIdInput drives the
 * comment text in both directions through textAttrChanged. Clicks on the action image reach the
 * click handler through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.dailyreport.detail.DailyReportDetailViewModel;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ViewClickBinder;
import app.callback.Callbacks;
import jp.valnoria.ui.dailyreport.note.CommentEditText;

public class NoteLayoutBindingImpl extends NoteLayoutBinding implements Callbacks.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two-way half of the comment binding. The text watcher installed on a full rebind calls this
     * on each edit, and it writes the edited text back into getNoteIdInput(); it does nothing when
     * the view model or that LiveData is null.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.noteIdInput.value
            String textValue = TextViewBindingAdapter.getTextString(NoteLayoutBindingImpl.this.commentInput);
            // Set it to the viewModel.noteIdInput.value
            DailyReportDetailViewModel viewModel = NoteLayoutBindingImpl.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelNoteIdInput = viewModel.getNoteIdInput();
                if (viewModelNoteIdInput != null) {

                    viewModelNoteIdInput.setValue(textValue);
                }
            }
        }
    };
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with the full-rebind bit
     * 0x40.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final View.OnClickListener actionClickListener;

    static {
        // Views found by id rather than by binding tag take slots 5 to 13; slots 1 to 4 are the
        // tagged views that have expressions, and slot 0 is the root.
        sViewsWithIds.put(2131297755, 5);
        sViewsWithIds.put(2131297406, 6);
        sViewsWithIds.put(2131297184, 7);
        sViewsWithIds.put(2131297843, 8);
        sViewsWithIds.put(2131297675, 9);
        sViewsWithIds.put(2131296429, 10);
        sViewsWithIds.put(2131297779, 11);
        sViewsWithIds.put(2131297338, 12);
        sViewsWithIds.put(2131297493, 13);
    }

    public NoteLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observed field slots match the LiveData registrations 0 to 2 in
        // executeBindings; slot 5 is an included layout, wrapped with AppBarBinding.bind when
        // present and null otherwise.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[13]
                , (CommentEditText) bindings[2]
                , (View) bindings[9]
                , (TextView) bindings[4]
                , bindings[5] != null ? AppBarBinding.bind((View) bindings[5]) : null
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[1]
                , (EpoxyRecyclerView) bindings[8]
                , (ImageView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that located the root and the four tagged views.
        this.rootLayout.setTag(null);
        this.commentInput.setTag(null);
        this.titleText.setTag(null);
        this.secondProgress.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new Callbacks(this, 1);
        // invalidateAll runs last, so the first executeBindings sees every field already assigned,
        // including the click listener created just above.
        invalidateAll();
    }

    /**
     * Slot 0 holds the canSubmit LiveData registered in executeBindings. A LiveData change reports
     * field id 0, so this sets bit 0x1 and returns true to get the binding rebound.
     */
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the noteIdInput LiveData; its changes set bit 0x2, which refreshes the comment
     * text.
     */
    private boolean onChangeSummaryLiveData(androidx.lifecycle.MutableLiveData SummaryLiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the canComment LiveData; bit 0x4 refreshes the second progress bar's
     * visibility.
     */
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number passed to updateLiveDataRegistration; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeSummaryLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 66, 31 and 154 return false and leave the binding unchanged.
        boolean variableSet = true;
        if (66 == variableId) {
            setClickHandler((Function0<kotlin.Unit>) variable);
        }
        else if (31 == variableId) {
            setText((String) variable);
        }
        else if (154 == variableId) {
            setViewModel((DailyReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        // Bit 0x10 triggers the title refresh, and notifying id 31 tells property listeners that
        // the text changed.
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(Function0<kotlin.Unit> ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // onClick reads mClickHandler at click time, so replacing the handler takes effect
            // without rewiring the view; bit 0x8 only schedules a rebind.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DailyReportDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x61, 0x62 and 0x64, so a new view model re-reads and
            // re-registers all three LiveData values.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The field is copied to a local before the null check; with no handler set, the click
        // does nothing.
        Function0<kotlin.Unit> clickHandler = mClickHandler;

        if (clickHandler != null) {
            clickHandler.invoke();
        }
    }

    // Dirty bits: 0x1-0x4 the observed LiveData fields, 0x8 click handler, 0x10 text,
    // 0x20 view model, 0x40 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so flags set during this pass trigger
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        DailyReportDetailViewModel viewModel = this.mViewModel;
        // 0x50 covers the text bit and the full-rebind bit; it is the same mask that guards the
        // title update below.
        long groupDirty = dirtyFlags & 0x50L;
        boolean hasText;
        if (groupDirty != 0) {
            hasText = text != null;
            if (groupDirty != 0) {
                dirtyFlags |= hasText ? 0x100L : 0x80L;
            }
        }
        else {
            hasText = false;
        }
        boolean canSubmit;
        String noteIdInput;
        int secondProgressVisibility;
        // 0x67 is the union of the three LiveData masks, so all view model reads are skipped when
        // none of them is dirty.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData canSubmitLiveData;
                if (viewModel != null) {
                    canSubmitLiveData = viewModel.getCanSubmit();
                }
                else {
                    canSubmitLiveData = null;
                }
                // Registering again on each pass moves the observer to a new LiveData when the
                // view model has changed, or drops it when the view model is null.
                updateLiveDataRegistration(0, canSubmitLiveData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData leaves the action image disabled.
                canSubmit = safeUnbox(canSubmitLiveData != null ? (Boolean) canSubmitLiveData.getValue() : null);
            }
            else {
                canSubmit = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData noteIdInputLiveData;
                if (viewModel != null) {
                    noteIdInputLiveData = viewModel.getNoteIdInput();
                }
                else {
                    noteIdInputLiveData = null;
                }
                updateLiveDataRegistration(1, noteIdInputLiveData);
                if (noteIdInputLiveData != null) {
                    noteIdInput = (String) noteIdInputLiveData.getValue();
                }
                else {
                    noteIdInput = null;
                }
            }
            else {
                noteIdInput = null;
            }
            long visibilityDirty = dirtyFlags & 0x64L;
            if (visibilityDirty != 0) {
                LiveData canCommentLiveData;
                if (viewModel != null) {
                    canCommentLiveData = viewModel.getCanComment();
                }
                else {
                    canCommentLiveData = null;
                }
                updateLiveDataRegistration(2, canCommentLiveData);
                boolean canComment = safeUnbox(canCommentLiveData != null ? (Boolean) canCommentLiveData.getValue() : null);
                if (visibilityDirty != 0) {
                    dirtyFlags |= canComment ? 0x400L : 0x200L;
                }
                if (!canComment) {
                    // Example: canComment false gives 8 (View.GONE) and true gives 0
                    // (View.VISIBLE); a null view model unboxes to false and hides the bar.
                    secondProgressVisibility = 8;
                }
                else {
                    secondProgressVisibility = 0;
                }
            }
            else {
                secondProgressVisibility = 0;
            }
        }
        else {
            noteIdInput = null;
            canSubmit = false;
            secondProgressVisibility = 0;
        }
        long titleDirty = dirtyFlags & 0x50L;
        if (titleDirty != 0) {
            // Example: setText(null) sets bit 0x10, hasText is then false, and the title is set to
            // an empty string rather than null.
            if (!hasText) {
                text = "";
            }
        }
        else {
            text = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Writes the LiveData value into the comment input; edits flow back through
            // textAttrChanged, which is installed below.
            TextViewBindingAdapter.setText(this.commentInput, noteIdInput);
        }
        // The text watcher and the click listener are attached only on a full rebind, because
        // neither depends on a bound variable.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, textAttrChanged);
            ViewClickBinder.bind(this.actionImage, this.actionClickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.secondProgress.setVisibility(secondProgressVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionImage.setEnabled(canSubmit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is bit 0x40, which every view-update mask in executeBindings includes, so a full
            // rebind refreshes all views and reattaches the watcher and the listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}
