/*
 * Binds one String variable, text, to a single centered text view. setText stores the value, sets
 * dirty bit 1, notifies id 151 and asks for a rebind. executeBindings later takes and clears the
 * flags under the object lock and writes the view only when bit 1 or the invalidate-all bit 2 is
 * set. The constructor maps the one view, clears its tag, links the root to this binding and calls
 * invalidateAll so the first pass writes the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CenteredTextBinding extends CenterTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll already
     * reports pending work.
     */
    private long mDirtyFlags = -1L;

    public CenteredTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CenteredTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JpCenterVerticalTextView) bindings[0]
        );
        // Clears the binding tag that mapBindings used to locate the view.
        this.textView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any setter bit, which is harmless because mask 3
            // includes bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 151 is the only variable this layout knows; other ids return false, and a non-String
        // value throws ClassCastException at the cast.
        if (151 == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        text = this.text;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll; after construction the
        // flags are 2, 2 & 3 = 2, so the view is written even if text is still null.
        long dirtyFlagsAnd3 = dirtyFlags & 3L;

        if (dirtyFlagsAnd3 != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
