/*
 * Wraps the image dialog's views as a plain view binding with no data binding state. inflate
 * always inflates the layout unattached and adds the root itself when asked. bind looks up each
 * required child by id in a fixed order and builds the binding only if every child is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding of image_dialog (app.dialog.showImageDialog): text frame with title and subtitle, then the image.
 */
public final class ImageDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView ivImage;

    private ImageDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentFrame,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false; the root is added by hand below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: a failed lookup breaks out with id still holding the id that failed, so
        // the error names that view. For example, if titleText is absent the lookups stop there
        // and the message ends with titleText's resource name.
        missingId: {
            id = R.id.contentFrame;
            LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new ImageDialogBinding((LinearLayout) rootView, contentFrame, titleText, subtitleText, ivImage);
        }
        // getResourceName turns the failed id into its full resource name for the message;
        // reaching this point always ends in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
