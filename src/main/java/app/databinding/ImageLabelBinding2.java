/*
 * Abstract base that holds an image view and a label text view, with a bindable Kotlin Function0
 * click handler that subclasses store and call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelText;

    /**
     * ImageLabelBindingImpl checks this for null before invoking it.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0 clickHandler;

    protected ImageLabelBinding2(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.labelText = textView;
    }
}
