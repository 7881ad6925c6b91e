/*
 * Holds a header layout's container and message text view plus a message string variable. The
 * constructor only stores the view references; nothing here writes mMessage into messageView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {

    protected String mMessage;

    public final ConstraintLayout container;

    public final TextView messageView;

    protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageView = messageView;
    }

}
