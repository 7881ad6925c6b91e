/*
 * Holds a typed reference to the layout's LinearLayout container and a protected HandyQsc field
 * where a concrete subclass can keep the bound model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.HandyQsc;

public abstract class HandyQscBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected HandyQsc mHandyQsc;

    protected HandyQscBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
