/*
 * Binds a four-slot layout and routes clicks on the footer LinearLayout to the Kotlin click
 * handler. The constructor creates a single Callbacks listener that points back at this binding.
 * executeBindings attaches that listener to the footer only when the invalidate bit is set.
 * onClick reads clickHandler when the click happens, so a new handler takes effect without
 * reattaching the listener. setVariable and setClickHandler store the handler and notify property
 * id 66.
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

import app.ui.click.ViewClickBinder;
import app.callback.Callbacks;

public class ImageLabelBindingImpl extends ImageLabelBinding2 implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final View.OnClickListener clickListener;

    @NonNull
    private final LinearLayout footerLayout;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 are found by id. Slot 0 is the ConstraintLayout and slot 1 the footer
        // LinearLayout.
        sparseIntArray.put(2131297949, 2);
        sViewsWithIds.put(2131297945, 3);
    }

    public ImageLabelBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ImageLabelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is the image and slot 2 the label, matching the base constructor's order.
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.footerLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the listener already exists when the first
        // executeBindings attaches it.
        this.clickListener = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 66 is the only variable id this binding takes. Any other id returns false, reporting it
        // as unhandled.
        if (66 != i) {
            return false;
        }
        setClickHandler((kotlin.jvm.functions.Function0) obj);
        return true;
    }

    public void setClickHandler(@Nullable kotlin.jvm.functions.Function0 actionCallback) {
        this.clickHandler = actionCallback;
        synchronized (this) {
            // Value 1 marks the handler change, but executeBindings only acts on value 2, so this
            // rebind reattaches nothing. The handler is read directly in onClick.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // app.callback.Callbacks.ClickCallback
    public final void onClick(int i, View view) {
        kotlin.jvm.functions.Function0 actionCallback = this.clickHandler;
        // With a null handler the click does nothing.
        if (actionCallback != null) {
            kotlin.Unit unit = (kotlin.Unit) actionCallback.invoke();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the invalidateAll bit attaches the listener. For example, flags 3 pass this test (3
        // & 2 = 2), while flags 1 give 0 and leave the footer untouched.
        if ((j & 2) != 0) {
            ViewClickBinder.bind(this.footerLayout, this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the bit executeBindings checks before binding the footer click.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
