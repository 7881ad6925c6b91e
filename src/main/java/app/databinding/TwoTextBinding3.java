package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.realtime.RealTimeSeatStatus;
import app.status.ViewType;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * No setters here; a subclass must store presenter and state and mark the binding dirty for
     * them to reach the views.
     */
    @Bindable
    protected RealTimeSeatStatus presenter;

    @Bindable
    protected ViewType state;

    protected TwoTextBinding3(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
