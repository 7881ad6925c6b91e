/*
 * Shows a CharSequence label and a String subtitle in two text views, and hides the label view
 * when the label is null. Setters mark their bit, notify and request a rebind. executeBindings
 * takes and clears the bits and updates each view only when its mask matches. The view in slot 3
 * is found by id and passed to the superclass but is not bound here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelValueBinding extends CardBinding  {
    
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIndexMap = new SparseIntArray();
        static {
            viewIndexMap.put(2131297493, 3);
        }

        /**
         * Bits are 0x1 subtitle, 0x2 label and 0x4 full invalidation. Every bit starts set until
         * the constructor's invalidateAll runs.
         */
        private long dirtyFlags = -1;
    
    public LabelValueBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includedLayouts, viewIndexMap));
    }
    private LabelValueBinding(DataBindingComponent _bindingComponent, View _root01, Object[] _bindings) {
        super(_bindingComponent, _root01, 0
            , (LinearLayout) _bindings[0], (TextView) _bindings[2], (TextView) _bindings[1], (ImageView) _bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(_root01);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    /**
     * Id 70 sets the subtitle and id 27 the label, which accepts any CharSequence, so styled text
     * passes through unchanged. Other ids return false.
     */
    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variableValue) {
        boolean _variableSet = true;
            if (70 == _variableId) {
                setSubtitle((java.lang.String) _variableValue);
            }
            else if (27 == _variableId) {
                setLabel((java.lang.CharSequence) _variableValue);
            }
            else {
                _variableSet = false;
            }
        return _variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }
    @Override
    public void setLabel(@Nullable java.lang.CharSequence label) {
        this.label = label;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.CharSequence label = this.label;
        int labelVisibility = 0;

        // Mask 0x6 means label or full invalidation. Only a null label gives View.GONE; an empty
        // string leaves titleView visible at 0 (View.VISIBLE). For example, setLabel(null) sets
        // 0x2, so titleView gets null text and is hidden while valueView is untouched.
        if ((_dirtyFlags & 0x6L) != 0) {
            // read label == null
            boolean labelIsNull = ((label) == (null));
            if ((_dirtyFlags & 0x6L) != 0) {
                if(labelIsNull) {
                        _dirtyFlags |= 0x10L;
                }
                else {
                        _dirtyFlags |= 0x8L;
                }
            }
            // read label == null ? View.GONE : View.VISIBLE
            if (labelIsNull) {
                labelVisibility = View.GONE;
            }
        }

        if ((_dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
            this.titleView.setVisibility(labelVisibility);
        }
        // Mask 0x5 means subtitle or full invalidation, so the label never touches valueView.
        if ((_dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
    }
}
