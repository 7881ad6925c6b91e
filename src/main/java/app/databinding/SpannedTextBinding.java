/*
 * Binds a row whose label and count text are built from a review topic, whose count is hidden
 * unless a detail flag is true, and whose container forwards clicks to an optional listener. The
 * dirty bits are 0x1 span model, 0x2 show detail, 0x4 click listener and 0x8 full refresh. Each
 * group of views is refreshed when its own bit or the full-refresh bit is set, so invalidateAll in
 * the constructor sets all of them on the first pass. The listener passes through a cached
 * forwarder, so the container receives the same listener object across rebinds while its delegate
 * changes.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.StatusBindingAdapters;
import app.model.Topic;
import app.ui.util.StatusTextKt;

public class SpannedTextBinding extends SpannedTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Two ImageViews have ids but no binding expression, so they are found by id at indices 3
        // and 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297748, 3);
        viewsWithIds.put(2131296384, 4);
    }

    private SpannedTextBinding.SpannedClickForwarder listenerCache;
    private long dirtyFlags = -1;

    public SpannedTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));

    }

    private SpannedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.labelText.setTag(null);
        this.container.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (122 == variableId) {
            setSpanModel((Topic.ReviewTopic) variable);
        } else if (55 == variableId) {
            setShowDetail((Boolean) variable);
        } else if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowDetail(@Nullable Boolean showDetail) {
        this.showDetail = showDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setSpanModel(@Nullable Topic.ReviewTopic spanModel) {
        this.spanModel = spanModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the field inside the lock lets a setter that runs during this pass mark its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Topic.ReviewTopic spanModel = this.spanModel;
        java.lang.Boolean showDetail = this.showDetail;
        android.view.View.OnClickListener clickListener = this.clickListener;

        boolean showDetailNot = false;
        Spanned statusTextGetSpannedCount = null;
        java.lang.String statusTextGetLabel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDetail = false;
        SpannedTextBinding.SpannedClickForwarder fragmentShowDetailClickListenerAndroidViewViewOnClickListenerNullFragmentShowDetailClickListenerNewSpannedClickForwarder = null;

        // 0x9 is the span-model bit or the full-refresh bit. Both texts are built through
        // StatusTextKt with the root view's context, and the call is made even when spanModel is
        // null.
        if ((dirtyFlags & 0x9L) != 0) {


            statusTextGetSpannedCount = StatusTextKt.toSpannedCount(spanModel, getRoot().getContext());

            statusTextGetLabel = StatusTextKt.toLabel(spanModel, getRoot().getContext());
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null Boolean into false. So a null showDetail makes showDetailNot
            // true, and setHidden then receives true for the count text.
            androidxDatabindingViewDataBindingSafeUnboxShowDetail = safeUnbox(showDetail);

            showDetailNot = !androidxDatabindingViewDataBindingSafeUnboxShowDetail;
        }
        // 0xc is the listener bit or the full-refresh bit. With a null listener the local stays
        // null, so the container's listener is removed.
        if ((dirtyFlags & 0xcL) != 0) {

            if (clickListener != null) {

                if (this.listenerCache == null) {
                    this.listenerCache = new SpannedTextBinding.SpannedClickForwarder();
                }
                fragmentShowDetailClickListenerAndroidViewViewOnClickListenerNullFragmentShowDetailClickListenerNewSpannedClickForwarder = this.listenerCache.setDelegate(clickListener);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, statusTextGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, statusTextGetSpannedCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives either the cached forwarder or null, never the raw listener.
            this.container.setOnClickListener(fragmentShowDetailClickListenerAndroidViewViewOnClickListenerNullFragmentShowDetailClickListenerNewSpannedClickForwarder);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            StatusBindingAdapters.setHidden(this.countText, showDetailNot);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SpannedClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public SpannedClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate lets the caller clear the container's listener
            // directly.
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }

}
