/*
 * Abstract base that holds a loading image view and a label, with bindable click listener and text
 * fields. The implementing class applies both fields to the loading image.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.common.LoadingImageView;

public abstract class LoadingButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final LoadingImageView loadingImage;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected String text;

    /**
     * The loading image comes before the label in the parameter list.
     */
    protected LoadingButtonBinding(Object obj, View view, int i, LoadingImageView loadingImageView, TextView textView) {
        super(obj, view, i);
        this.loadingImage = loadingImageView;
        this.label = textView;
    }
}
