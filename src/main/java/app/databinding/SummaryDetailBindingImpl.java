/*
 * Binds the summary_detail row: three setters feed the help icon's tap area through
 * TapAreaViewKt.bindTapArea, and setLoading toggles the subtitle. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the lock and asks for a rebind. executeBindings then
 * snapshots and clears the flags, and redraws only the parts whose own bit or the full-rebind bit
 * is set. The constructor maps ten views, clears their tags and queues one full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.TapAreaViewKt;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Binding of summary_detail (the cost input's shift labor row), constructed by the mapper: the help icon of the
 * tap area takes pageIndex (icon), viewModel (icon size) and listener (tap), as ReportStatusBinding's does; the
 * note under the amount shows while loading. Bits of mDirtyFlags: 0x1 viewModel, 0x2 pageIndex, 0x4 listener,
 * 0x8 loading, 0x10 full rebind.
 */
public class SummaryDetailBindingImpl extends SummaryDetailBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public SummaryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private SummaryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (ImageView) bindings[2], (ConstraintLayout) bindings[1],
            (TextView) bindings[3], (ConstraintLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[9],
            (InvisibleTapAreaView) bindings[4], (TextView) bindings[8], (TextView) bindings[7]);
        this.root.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.tapArea.setTag(null);
        this.container.setTag(null);
        this.actionRow.setTag(null);
        this.countLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, which tells the caller that this layout lacks the variable.
        if (39 == variableId) {
            setViewModel((Pair) variable);
        } else if (40 == variableId) {
            setPageIndex((Integer) variable);
        } else if (41 == variableId) {
            setListener((Function1<View, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Pair viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {
        this.mPageIndex = pageIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setListener(@Nullable Function1<View, kotlin.Unit> listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Unlike the other setters, this one sends no property-change notice; it only marks 0x8
        // and queues a pass.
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
            // The flags are snapshotted and cleared under one lock, so a setter that runs after
            // this keeps its bit and its change is drawn on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x17 means viewModel, pageIndex, listener or full rebind. A call to setLoading alone
        // leaves the tap area untouched, since 0x8 & 0x17 = 0.
        if ((dirtyFlags & 0x17L) != 0) {
            TapAreaViewKt.bindTapArea(this.tapArea, mPageIndex, mViewModel, null, mListener);
        }
        // 0x18 means loading or full rebind, so the first pass also sets the subtitle's
        // visibility. GONE takes the subtitle out of the layout rather than hiding it in place.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null loading reads as loaded.
            this.subtitle.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
