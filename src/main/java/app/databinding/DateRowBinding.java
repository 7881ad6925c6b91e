/*
 * Abstract binding for a row with a title and a date text view plus a String text and a
 * LocalDateTime date variable; the constructor only stores the two views, and nothing here reads
 * the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.time.LocalDateTime;

public abstract class DateRowBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView dateView;
    protected String text;
    protected LocalDateTime date;

    protected DateRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
    }
}
