/*
 * Concrete data binding for a LinearLayout row holding an ImageView and a JpCenterVerticalTextView
 * found by id, which are passed on to HelpIconRowBinding. It accepts one variable, a String,
 * through setVariable or setText, which store it in the inherited text field. The dirty flag is
 * set by invalidateAll, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public class ReportRowImageBinding extends HelpIconRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298111, 1);
        sViewsWithIds.put(2131297441, 2);
    }

    public ReportRowImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReportRowImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the view with the second id in sViewsWithIds and goes first as the
        // ImageView; bindings[1] is the text view.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (JpCenterVerticalTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRoot = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2 here rather than 1; any non-zero value makes hasPendingBindings
            // report true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 126 is handled, cast to String and stored via setText; any other id
        // returns false so the caller knows it was not set.
        if (126 != variableId) {
            return false;
        }
        setText((String) variable);
        return true;
    }
}
