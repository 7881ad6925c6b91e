/*
 * Maps the views of a summary-table layout into the typed fields of SummaryTableBinding and then
 * binds no data to them. The constructor looks up views by id, stores them in fixed array slots,
 * and passes those slots to the superclass. A single dirty-flag word, guarded by
 * synchronized(this), tracks whether a rebind is pending. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryTableBindingImpl extends SummaryTableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 are not in this
     * map, but the constructor still reads them as root and contentLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.errorHolder, 2);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.value_text, 3);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.subtotal_text, 4);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.total_text, 5);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.header_text, 6);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.table, 7);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.footer_text, 8);
        sViewsWithIds.put(jp.valnoria.mobile.android.timeclock.R.id.action_button, 9);
    }

    @NonNull
    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public SummaryTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, so every index in sViewsWithIds must stay between 0 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SummaryTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (Button) bindings[9]
            , (bindings[2] != null) ? ThreeTextRowBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[1]
            , (TableLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Tags are set to null after mapping.
        this.contentLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pending-binding pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets one bit and replaces the initial -1L, in which every bit was set.
            mDirtyFlags = 0x1L;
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
        // Returns true for any variableId, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
