/*
 * Connects a five-control popup to a StatusModel. Each setter stores its value, sets its dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock, updates
 * the back and forward icons' enabled state only when their own bit or the full bit is set, and
 * installs the click listeners only on a full rebind. Each tap goes through a Callbacks listener
 * carrying a source id to onClick, which sends it to the current model.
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

import app.callback.Callbacks;
import app.web.StatusModel;

/**
 * Binds the in-app browser's menu popup: back, forward and reload icons in a row, then "copy URL"
 * and "open in browser". Each tap calls the model; back is enabled by selected (can go back) and
 * forward by enabled (can go forward), as InternalWebActivity sets them. Bits of mDirtyFlags: 0x1
 * model, 0x2 enabled, 0x4 selected, 0x8 full rebind.
 */
public class ViewInternalWebMenuWindowBinding extends StatusBinding2 implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Each listener is a Callbacks bound to this binding with a source id; onClick switches on
     * that id.
     */
    private final View.OnClickListener backCallback;
    private final View.OnClickListener forwardCallback;
    private final View.OnClickListener reloadCallback;
    private final View.OnClickListener copyCallback;
    private final View.OnClickListener browserCallback;
    /**
     * Every bit is set at the start; the constructor's invalidateAll replaces this with 0x8, so
     * the first pass is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewInternalWebMenuWindowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled from the root's view tags; the private constructor casts slots 0
        // to 6 to the view types the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewInternalWebMenuWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
        );
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        setRootTag(root);
        // Ids 1 to 5 must match the cases in onClick. The listeners are created before
        // invalidateAll, so the first full rebind never installs null.
        backCallback = new Callbacks(this, 1);
        forwardCallback = new Callbacks(this, 2);
        reloadCallback = new Callbacks(this, 3);
        copyCallback = new Callbacks(this, 4);
        browserCallback = new Callbacks(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: both enable checks (0xc and 0xa) include 0x8, so any bits
            // still pending are covered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The variables are set through their setters; no BR id of this layout is known.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setModel(@Nullable StatusModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xc is selected (0x4) or full (0x8). After only setSelected(true) the flags are 0x4: 0x4
        // & 0xc updates the back icon, and 0x4 & 0xa skips the forward one. safeUnbox turns null
        // into false.
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryIcon.setEnabled(safeUnbox(selected));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.secondaryIcon.setEnabled(safeUnbox(enabled));
        }
        // The listeners are final, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryIcon.setOnClickListener(backCallback);
            this.secondaryIcon.setOnClickListener(forwardCallback);
            this.tertiaryIcon.setOnClickListener(reloadCallback);
            this.titleText.setOnClickListener(copyCallback);
            this.subtitleText.setOnClickListener(browserCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The model is read once, so the null check and the call use the same model even if
        // setModel runs meanwhile.
        StatusModel model = this.model;
        // A tap before the model is set does nothing.
        if (model == null) {
            return;
        }
        // An id outside 1 to 5 does nothing.
        switch (sourceId) {
            case 1:
                model.goBack();
                break;
            case 2:
                model.goForward();
                break;
            case 3:
                model.reload();
                break;
            case 4:
                model.copyUrl();
                break;
            case 5:
                model.openInBrowser();
                break;
        }
    }
}
