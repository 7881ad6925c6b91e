/*
 * Concrete list screen binding. The constructor maps seven view slots, binds one view as a nested
 * SingleTextBinding header and passes the remaining views to ListScreenBinding4. There are no
 * variables, so a binding pass only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.valnoria.R;

public class ListScreenWithFabBinding extends ListScreenBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 6; slots 0 and 1, the root frame and the bottom bar, are found by their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }

    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;
    private final LinearLayout bottomBar;

    public ListScreenWithFabBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListScreenWithFabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the view with id bottom_bar_layout; it becomes the header binding only when
        // found, and otherwise the header is null. Slots 6 down to 3 follow the superclass's
        // parameter order, so each index must stay paired with its cast.
        super(bindingComponent, root, 0
             , (bindings[2] != null) ? SingleTextBinding.bind((View) bindings[2]) : null
            , (FloatingActionButton) bindings[6]
            , (EpoxyRecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // rootFrame and bottomBar stay private; users of this binding reach only the superclass's
        // public fields.
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
            // A single bit that keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

}
