/*
 * Binds a Topic.TelTopic row with three parts: a label and a spanned total derived from the topic,
 * a selected flag that marks the value view unselected, and a click listener on the container.
 * Each setter stores one field, sets its dirty bit (1 item, 2 selected, 4 listener) and requests a
 * rebind, while invalidateAll sets bit 8. executeBindings snapshots the flags and recomputes only
 * the values whose bit or bit 8 is set. It then writes those values to the views in the same
 * groups.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.StatusBindingAdapters;
import app.model.Topic;
import app.ui.util.StatusTextKt;

public class SpannedTextBinding2 extends StampItemBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused across passes; only the listener it forwards to changes.
     */
    private SpannedTextBinding2.ClickListenerWrapper mClickClickableAndroidViewViewOnClickListener;
    private long mDirtyFlags;

    static {
        IncludedLayouts i_2Var = null;
        sIncludes = i_2Var;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297748, 3);
        sViewsWithIds.put(2131296384, 4);
    }

    public SpannedTextBinding2(DataBindingComponent eVar, View view) {
        this(eVar, view, mapBindings(eVar, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j10;
        Spanned str;
        String str2;
        SpannedTextBinding2.ClickListenerWrapper clickListenerWrapper;
        Topic.TelTopic telTopic;
        Boolean bool;
        View.OnClickListener onClickListener;
        boolean z10;
        boolean I;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        telTopic = this.item;
        bool = this.selected;
        onClickListener = this.clickListener;
        // Mask 9 means the item changed or everything was invalidated. Both texts come from the
        // same topic and the root view's context, so they are recomputed together.
        if ((j10 & 9) != 0) {
            Spanned b10 = StatusTextKt.toSpannedTotal(telTopic, getRoot().getContext());
            String d10 = StatusTextKt.toLabel(telTopic, getRoot().getContext());
            str2 = d10;
            str = b10;
        } else {
            str = null;
            str2 = null;
        }
        // Mask 10 means the selected flag changed or everything was invalidated. safeUnbox turns a
        // null Boolean into false, so both null and false mark the value view as unselected.
        if ((j10 & 10) != 0) {
            I = safeUnbox(bool);
            z10 = !I;
        } else {
            z10 = false;
        }
        // Mask 12 means the listener changed or everything was invalidated. A null listener gives
        // a null wrapper, which clears the container's click handling.
        if ((j10 & 12) == 0 || onClickListener == null) {
            clickListenerWrapper = null;
        } else {
            SpannedTextBinding2.ClickListenerWrapper clickListenerWrapper2 = this.mClickClickableAndroidViewViewOnClickListener;
            if (clickListenerWrapper2 == null) {
                clickListenerWrapper2 = new SpannedTextBinding2.ClickListenerWrapper();
                this.mClickClickableAndroidViewViewOnClickListener = clickListenerWrapper2;
            }
            clickListenerWrapper = clickListenerWrapper2.wrap(onClickListener);
        }
        if ((j10 & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, str);
        }
        // The listener goes on the container, not on the title or value views.
        if ((j10 & 12) != 0) {
            this.container.setOnClickListener(clickListenerWrapper);
        }
        if ((j10 & 10) != 0) {
            StatusBindingAdapters.setUnselected(this.valueView, z10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        // Ids 122, 55 and 66 go to the item, the selected flag and the listener through unchecked
        // casts; any other id returns false.
        if (122 == i10) {
            setItem((Topic.TelTopic) obj);
        } else if (55 == i10) {
            setSelected((Boolean) obj);
        } else if (66 != i10) {
            return false;
        } else {
            setListener((View.OnClickListener) obj);
        }
        return true;
    }

    public void setItem(Topic.TelTopic telTopic) {
        this.item = telTopic;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private SpannedTextBinding2(DataBindingComponent eVar, View view, Object[] objArr) {
        // Slots 3 and 4 come from sViewsWithIds, and the argument order must match the base
        // constructor's parameters.
        super(eVar, view, 0, (ImageView) objArr[4], (TextView) objArr[2], (ConstraintLayout) objArr[0], (TextView) objArr[1], (ImageView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * A null listener returns null so that setOnClickListener receives null, but the old value
         * is still replaced.
         */
        public ClickListenerWrapper wrap(View.OnClickListener onClickListener) {
            this.value = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
