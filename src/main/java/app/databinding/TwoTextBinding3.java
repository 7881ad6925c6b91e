/*
 * Abstract base that holds a title and a subtitle text view, with bindable RealTimeSeatStatus and
 * ViewType fields that subclasses can read when binding.
 */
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
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @Bindable
    protected RealTimeSeatStatus mPresenter;

    @Bindable
    protected ViewType mStatus;

    /**
     * The title comes before the subtitle in the parameter list.
     */
    protected TwoTextBinding3(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.title = textView;
        this.subtitle = textView2;
    }
}
