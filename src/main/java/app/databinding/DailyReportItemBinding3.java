/*
 * Binds one comment row. A NoteComment2 item fills three text views and a status view, a Boolean
 * switches the icon view between visible and gone, and an ItemDelegate receives clicks on the
 * icon. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The icon's click listener is attached once, on a full rebind. onClick reads the
 * current presenter and item at click time, so later setter calls take effect without attaching
 * the listener again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDateTime;

import app.callback.Callbacks;
import dailyreport.note.ItemDelegate;
import app.boxing.CalendarDateTimesKt;
import jp.valnoria.ui.dailyreport.IconTextView;
import app.dailyreport.note.NoteComment2;

@SuppressWarnings("unchecked")
public class DailyReportItemBinding3 extends DailyReportBinding implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only two children are found by id, in slots 6 and 7. Slots 1 to 5 are found through
        // their layout tags, which the constructor clears afterwards.
        viewIdMap.put(2131298245, 6);
        viewIdMap.put(2131297559, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;
    // 0x1: item, 0x2: selected, 0x4: presenter, 0x8: full rebind
    private long dirtyFlags = -1;
    public DailyReportItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged views and two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private DailyReportItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (IconTextView) bindings[1]
                , (View) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tags of the root and the five bound views once they have been located.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.valueView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Built with this binding and the argument 1. onClick ignores both of its arguments, so
        // that number does not change what a click does.
        clickCallback = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The casts are unchecked: a value of the wrong type under a known id throws
        // ClassCastException instead of returning false.
        if (78 == variableId) {
            setItem((NoteComment2) variable);
        } else if (49 == variableId) {
            setSelected((Boolean) variable);
        } else if (26 == variableId) {
            setPresenter((ItemDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * notifyPropertyChanged informs observers of this binding. Because the bits are ORed into
     * dirtyFlags, several setter calls made before the next pass are merged and handled by one
     * executeBindings.
     */
    public void setPresenter(@Nullable ItemDelegate Presenter) {
        this.statusIcon = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setItem(@Nullable NoteComment2 Item) {
        this.reportItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes the field in one locked step. A setter running during the
        // pass therefore marks work for the next pass, and that work is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteComment2 reportItem = this.reportItem;
        Boolean isSelected = this.isSelected;
        LocalDateTime reportItemModifiedAt = null;
        String reportItemRepresentName = null;
        String formattedModifiedAt = null;
        String reportItemMessage = null;
        boolean selected = false;
        int selectedIconVisibility = 0;

        // 0x9 covers a new item or a full rebind. A null item leaves all three strings null, and a
        // null time is handed to the formatter.
        if ((dirtyFlags & 0x9L) != 0) {
            if (reportItem != null) {
                reportItemMessage = reportItem.getMessage();
                reportItemRepresentName = reportItem.getRepresentName();
                reportItemModifiedAt = reportItem.getModifiedAt();
            }

            formattedModifiedAt = CalendarDateTimesKt.formatSlashedTime(reportItemModifiedAt);
        }
        // 0xa covers a new selection value or a full rebind, and safeUnbox turns a null Boolean
        // into false, which hides the icon. Example: setSelected(true) alone sets 0x2. Then 0x2 &
        // 0xa is nonzero, so the icon becomes VISIBLE, while 0x2 & 0x9 is zero, so the texts are
        // left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            selected = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                selectedIconVisibility = selected ? View.VISIBLE : View.GONE;
        }

        // The listener is set only on the full-rebind bit 0x8, which means once after construction
        // or after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setVisibility(selectedIconVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, reportItemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, formattedModifiedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, reportItemRepresentName);
            // The status view receives the represent name twice, once for its background and once
            // for its icon text.
            this.statusView.setBackGround(reportItemRepresentName);
            this.statusView.setIconText(reportItemRepresentName);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        ItemDelegate presenter = this.statusIcon;
        NoteComment2 reportItem = this.reportItem;
        boolean hasPresenter = (presenter) != (null);

        // With no presenter the click is dropped. With one, the current item, which may be null,
        // is passed to editComment.
        if (hasPresenter) {
            presenter.editComment(reportItem);
        }
    }
}
