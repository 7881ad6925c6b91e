/*
 * Lets a subclass set the header's text view once, and offers one inflate form for the cost name
 * header layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the cost name header: one text inside a frame.
 */
public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final android.widget.TextView text;

    protected FrameTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }


    /**
     * Always passes DataBindingUtil's default component, so callers cannot choose a different one
     * here.
     */
    public static FrameTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_cost_setting_detail_cost_name_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
