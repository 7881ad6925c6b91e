/*
 * Binding base for a layout holding one vertically centred text label, with a protected click
 * listener that LabelBindingImpl stores and attaches to that label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class LabelBinding3 extends ViewDataBinding {
    protected View.OnClickListener mClickListener;

    public final JpCenterVerticalTextView label;

    protected LabelBinding3(Object bindingComponent, View root, int localFieldCount
                            , JpCenterVerticalTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

}
