/*
 * Lets a subclass set the image view once, and inflates view_loading_image through the data
 * binding library with a component the caller chooses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/**
 * Binding of view_loading_image: a frame holding one image view.
 */
public abstract class FrameRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected FrameRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The component may be null; the generic result of inflateInternal is returned as a
     * FrameRowBinding, so the layout's binding must be a subclass of this type.
     */
    @NonNull
    public static FrameRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_loading_image, root, attachToRoot, component);
    }
}
