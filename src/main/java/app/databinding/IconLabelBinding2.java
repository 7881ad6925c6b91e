/*
 * Abstract base that exposes an icon ImageView and a label view as public fields. It also declares
 * three bindable protected fields, for an icon drawable, a click listener and a title, which
 * subclasses can read when binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class IconLabelBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final JpCenterVerticalTextView label;

    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected CharSequence mTitle;

    /**
     * The image view comes before the label in the parameter list.
     */
    protected IconLabelBinding2(Object obj, View view, int i, ImageView imageView, JpCenterVerticalTextView jpCenterVerticalTextView) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = jpCenterVerticalTextView;
    }
}
