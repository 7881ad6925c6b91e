/*
 * Binds a status section. A ViewType status, a title and a detail string decide the root's
 * visibility, the label text, and the visibility and text of three other views. The setters for
 * status (bit 0x1), title (0x2) and detail (0x4) store their value, set their bit and request a
 * rebind, and invalidateAll sets 0x8. executeBindings recomputes an output only when its mask is
 * set: 0x9 for the visibilities, 0xb for the label and 0xc for the detail text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.status.ViewType;

public class StatusBinding extends SectionBinding   {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, all five slots are filled from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    
    private long dirtyFlags = -1L;

    private final TextView labelText;

    private final TextView amountText;

    private final TextView detailText;

    private final TextView extraText;

    
    public StatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the root goes to the superclass. The four text views are private fields of this
        // class.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.extraText = (TextView) bindings[4];
        this.extraText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 155, 6 and 11 map to status, title and detail; any other id returns false.
        if (155 == variableId) {
            setStatus((ViewType) variable);
        }
        else if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setDetail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    public void setDetail(String detail) {
        // The detail goes into the inherited subtitle field, which executeBindings reads as the
        // detail text.
        this.subtitle = detail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    public void setStatus(ViewType status) {
        this.item = status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewType status = this.item;
        java.lang.String labelTextValue = this.title;
        java.lang.String detail = this.subtitle;
        boolean statusSuccess = false;
        boolean statusNotActive = false;
        boolean statusShown = true;
        int rootLayoutVisibility = 0;
        int detailVisibility = 0;

        // statusSuccess is computed whenever the label or the visibilities may change, that is, on
        // a status, title or full-refresh bit.
        if ((dirtyFlags & 0xbL) != 0) {

                // read status == ViewType.SUCCESS
                statusSuccess = status == ViewType.SUCCESS;
            if((dirtyFlags & 0x9L) != 0) {
                if(statusSuccess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(statusSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // NOT_ACTIVE is checked only when the visibilities will be written. In that case the
            // amount, detail and extra views become GONE; for any other status they are VISIBLE.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read status == ViewType.NOT_ACTIVE
                    statusNotActive = status == ViewType.NOT_ACTIVE;
                if((dirtyFlags & 0x9L) != 0) {
                    if(statusNotActive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read status == ViewType.NOT_ACTIVE ? GONE : VISIBLE
                    detailVisibility = ((statusNotActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // statusShown stays true for SUCCESS and otherwise equals statusNotActive. For example, a
        // null status gives false for both checks, so the root becomes GONE while the three text
        // views are set VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // the root stays visible for SUCCESS and NOT_ACTIVE only
                if (!statusSuccess) {
                    statusShown = statusNotActive;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(statusShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // When shown, rootLayoutVisibility keeps its initial 0, which is View.VISIBLE.
                if (!statusShown) {
                    rootLayoutVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // the title is replaced by a fixed message unless the status is SUCCESS
                if (!statusSuccess) {
                    // The bound title is shown only for SUCCESS. For example, with a null status
                    // and the title "X", the label shows this string resource instead of "X".
                    labelTextValue = labelText.getResources().getString(2131952930);
                }
        }
        else {
                labelTextValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
                // Applied on a status or full-refresh bit. The three text views share one
                // visibility value, which is decided only by NOT_ACTIVE.
                rootLayout.setVisibility(rootLayoutVisibility);
                amountText.setVisibility(detailVisibility);
                detailText.setVisibility(detailVisibility);
                extraText.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, labelTextValue);
        }
        // The detail text changes only on a detail or full-refresh bit. A status change alters
        // this view's visibility but not its text.
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, detail);
        }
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
                // 0x8 is included in the 0x9, 0xb and 0xc masks, so a full refresh rewrites every
                // output.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
