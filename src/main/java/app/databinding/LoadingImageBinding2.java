/*
 * Binds a text string and a click handler onto a LoadingImageView inside a ConstraintLayout root.
 * Each setter stores its value, sets a dirty bit (1 for the handler, 2 for the text) and requests
 * a rebind. invalidateAll sets bit 4 for a full pass. executeBindings later reads and clears the
 * bits and pushes only the changed values to the view. The handler reaches the view through one
 * reused ClickForwarder rather than directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.LoadingImageViewKt;
import jp.valnoria.ui.common.LoadingImageView;

public class LoadingImageBinding2 extends LoadingImageBinding {
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;

    private static final SparseIntArray NO_VIEW_IDS = null;
    private ClickForwarder clickForwarder;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 4, which
     * both masks in executeBindings include.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public LoadingImageBinding2(DataBindingComponent bindingComponent, View view) {
        // Slot 0 of the two-slot bindings array is the root layout and slot 1 the image view, both
        // located by layout tags since no ids are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, NO_INCLUDES, NO_VIEW_IDS));
    }

    private LoadingImageBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LoadingImageView) bindings[1]);
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (66 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (44 != variableId) {
            return false;
        } else {
            setText((String) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener onClickListener;
        ClickForwarder forwarder;
        long dirtyFlags;
        String boundText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so a setter racing with this pass keeps its bit for the next
            // one.
            this.dirtyFlags = 0;
        }
        View.OnClickListener handler = clickHandler;
        String loadingText = text;
        // Mask 5 is the handler bit or the full bit: after setClickHandler alone the flags are 1,
        // so 1 & 5 reapplies the listener while 1 & 6 = 0 leaves the text untouched.
        long clickDirty = 5 & dirtyFlags;
        if (clickDirty == 0 || handler == null) {
            boundText = loadingText;
            onClickListener = null;
        } else {
            ClickForwarder currentForwarder = clickForwarder;
            // Created on the first non-null handler and kept, so later handlers only change its
            // stored target.
            if (currentForwarder == null) {
                forwarder = new ClickForwarder();
                clickForwarder = forwarder;
            } else {
                forwarder = currentForwarder;
            }
            boundText = loadingText;
            onClickListener = forwarder.wrap(handler);
        }
        if (clickDirty != 0) {
            // A null handler arrives here as a null listener, which clears the image's listener.
            this.image.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            LoadingImageViewKt.bindLoadingText(this.image, boundText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.clickHandler = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null target so no listener is installed; otherwise returns this
         * forwarder.
         */
        public ClickForwarder wrap(View.OnClickListener onClickListener) {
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
