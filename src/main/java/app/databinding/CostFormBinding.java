/*
 * Abstract binding exposing six views of a cost input row: four centred text views, a note input
 * and an enabled switch. The static inflate methods inflate R.layout.view_cost_text_input through
 * ViewDataBinding and cast the result, so the subclass built for that layout supplies the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import jp.valnoria.ui.dailyreport.cost.PreImeEditText;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class CostFormBinding extends ViewDataBinding {

    // views
    public final JpCenterVerticalTextView costText;
    public final PreImeEditText noteInput;
    public final JpCenterVerticalTextView categoryText;
    public final SwitchCompat enabledSwitch;
    public final JpCenterVerticalTextView unitText;
    public final JpCenterVerticalTextView totalText;

    /**
     * Each argument is stored as given in a public final field, so the order of arguments must
     * match the subclass's call.
     */
    protected CostFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JpCenterVerticalTextView costText
        , PreImeEditText noteInput
        , JpCenterVerticalTextView categoryText
        , SwitchCompat enabledSwitch
        , JpCenterVerticalTextView unitText
        , JpCenterVerticalTextView totalText
        ) {
        // Passes the component, root and local field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.costText = costText;
        this.noteInput = noteInput;
        this.categoryText = categoryText;
        this.enabledSwitch = enabledSwitch;
        this.unitText = unitText;
        this.totalText = totalText;
    }

    /**
     * Delegates to the four-argument overload using DataBindingUtil's default binding component.
     */
    public static CostFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast requires R.layout.view_cost_text_input to inflate to a CostFormBinding. With attachToRoot
     * false, root only supplies layout params.
     */
    public static CostFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CostFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_cost_text_input, root, attachToRoot, bindingComponent);
    }
}
