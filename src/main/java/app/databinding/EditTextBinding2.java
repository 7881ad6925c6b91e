/*
 * Abstract data binding that exposes a PreImeEditText and its label TextView, inflated from one
 * fixed layout resource; a concrete subclass passes the two views in through the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.dailyreport.cost.PreImeEditText;

public abstract class EditTextBinding2 extends ViewDataBinding {
    public final PreImeEditText editText;
    public final TextView label;

    protected EditTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, PreImeEditText editText, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.label = label;
    }

    public static EditTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Uses a null component; when attachToRoot is true the inflated view is added to root, and
        // the returned binding still wraps the inflated layout's own root.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EditTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EditTextBinding2) ViewDataBinding.inflateInternal(inflater, 2131493501, root, attachToRoot, component);
    }
}
