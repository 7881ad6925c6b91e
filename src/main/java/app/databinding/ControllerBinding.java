/*
 * Abstract data binding base that only forwards its arguments to ViewDataBinding and keeps two
 * protected variables, a data model and a view state, for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.realtime.RealtimeReserveDetail;
import app.status.ViewType;

public abstract class ControllerBinding extends ViewDataBinding {
    protected RealtimeReserveDetail dataModel;
    protected ViewType state;

    protected ControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
