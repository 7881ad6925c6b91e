/*
 * Binds a Boolean flag to the visibility of an indicator view, and a String to a label. The bits
 * are flag 0x1, text 0x2 and full refresh 0x4. executeBindings tests the masks 0x5 and 0x6, so
 * each view is updated only for its own variable or for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VisibilityBinding extends StringFlagBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    /**
     * There is no id table: the root, the indicator and the label fill slots 0 to 2 from their
     * tags.
     */
    private static final SparseIntArray sparseIds = null;


    private final LinearLayout root;


    private long dirtyFlags = -1;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                nullBinding, sparseIds));
    }
    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[2]
                );
        // indicator and label are superclass fields, taken from slots 1 and 2.
        this.indicator.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {

        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 60 selects flag and id 117 selects text. Any other id returns false.
        if (60 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (117 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flag = this.flag;
        String text = this.text;
        // VISIBLE stays in effect when the flag is false or null.
        int flagIndicatorVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x5L) != 0) {
                    // A null flag counts as false, so the indicator stays visible.
                    boolean flagUnboxed = ViewDataBinding.safeUnbox(flag);
                // Bits 0x10 and 0x8 record the branch taken. Nothing later reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(flagUnboxed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // The indicator is hidden while the flag is set.
                    if (flagUnboxed) {
                        flagIndicatorVisibility = View.GONE;
                    }
        }
        // For example, setFlag(true) alone leaves flags at 0x1. 0x1 & 0x5 is nonzero, so the
        // indicator becomes GONE, while 0x1 & 0x6 is zero, so the label keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

                    this.indicator.setVisibility(flagIndicatorVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // The text is passed to TextViewBindingAdapter.setText as given, including null.
                    TextViewBindingAdapter.setText(this.label, text);
        }
    }
}
