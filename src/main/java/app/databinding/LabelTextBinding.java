/*
 * Fills a row with a formatted title and an optional subtitle. setLabel and setTitle each store a
 * value, mark a dirty bit and request a rebind. executeBindings formats the label into the title
 * view through a string resource. It shows the setTitle value in the subtitle view and hides that
 * view when the value is null. The two inputs are handled independently, so changing one does not
 * rewrite the other's view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LabelTextBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the image view is found by id, in slot 3. The root and the two text views in slots
        // 0 to 2 are found by tag.
        viewIdMap.put(2131297493, 3);
    }

    // 0x1: hint, 0x2: label, 0x4: full rebind
    private long dirtyFlags = -1;
    public LabelTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, two tagged text views and one id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private LabelTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the lookup tags of the three views that were found by tag.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x4L;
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
        // 130 sets the subtitle value through setTitle and 117 sets the label. Any other id
        // returns false.
        if (130 == variableId) {
            setTitle((CharSequence) variable);
        } else if (117 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Stored in the hint field, which executeBindings shows in the subtitle view.
     */
    public void setTitle(@Nullable CharSequence Title) {
        this.hint = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence hint = this.hint;
        String label = this.label;
        boolean hintIsNull = (hint) == (null);
        String titleText = null;
        int subtitleVisibility = 0;

        // 0x5 means the subtitle value changed or a full rebind is due. Example: setTitle(null)
        // sets 0x1, so the subtitle gets null text and becomes GONE. Since 0x1 & 0x6 is zero, the
        // title keeps its old text.
        if ((dirtyFlags & 0x5L) != 0) {

                if((dirtyFlags & 0x5L) != 0) {
                    if(hintIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    subtitleVisibility = hintIsNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The label is the format argument of a string resource, so the wording of the
                // title comes from the resource and only the label part varies.
                titleText = this.titleView.getResources().getString(2131952060, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hint);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }
}
