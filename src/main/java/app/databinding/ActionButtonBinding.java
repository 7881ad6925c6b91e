/*
 * Binds a row whose container view runs a Kotlin Function0 action when tapped. Variable id 66
 * arrives through setVariable as a View.OnClickListener, gets wrapped into a Function0 and is
 * stored by setAction, which sets dirty bit 0x1 and requests a rebind. executeBindings attaches
 * the shared click listener to the container only when the full-invalidation bit 0x2 is set, which
 * invalidateAll sets. A later tap reaches onClick, which runs whatever action is stored at that
 * moment. Dirty flags are read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.Callbacks;

public class ActionButtonBinding extends DividerRowBinding2 implements Callbacks.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the slot each view takes in the array that mapBindings fills. Slots 0 and
     * 1, the root and the container, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298275, 2);
        sViewsWithIds.put(2131297574, 3);
        sViewsWithIds.put(2131296428, 4);
    }

    // views with listeners and identifiable fields
    private final ConstraintLayout mRootLayout;

    // listener callback lookups
    private final View.OnClickListener mCallback;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the container at 1, and the three id-mapped views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2 marks every binding as dirty
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            // The row model hands its tap over as a click listener.
            android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;
            // The wrapper passes the binding's root view, not the tapped view, to the listener and
            // returns Unit. A null listener stores a null action, so taps then do nothing.
            setAction(listener == null ? null : () -> { listener.onClick(getRoot()); return kotlin.Unit.INSTANCE; });
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(kotlin.jvm.functions.Function0 Action) {
        this.callback = Action;
        synchronized(this) {
            // Bit 0x1 only records that the action changed. executeBindings does not test it,
            // because onClick reads the field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 clickListener = callback;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the pass sets fresh bits and
            // schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches the listener. The action can change without a rebind,
        // because the listener reads it lazily.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }
}
