/*
 * View binding for a LinearLayout with a title and two vertically centred texts; bind looks up
 * each required child by id and fails fast, naming the missing view by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import jp.valnoria.view.JpCenterVerticalTextView;

public final class TwoTextItemBinding implements ViewBinding {
    public final JpCenterVerticalTextView firstText;

    public final TextView titleText;

    public final JpCenterVerticalTextView secondText;

    private final LinearLayout root;

    private TwoTextItemBinding(LinearLayout root
                               , TextView titleText
                               , JpCenterVerticalTextView firstText
                               , JpCenterVerticalTextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.titleText = titleText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TwoTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added only after inflation, so the root passed to bind is the inflated
        // layout itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131493321, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextItemBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, and a null result breaks out of the labeled block, so
        // the code after the block can name the id that failed.
        missingId: {
            id = 2131298166;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298166);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298174;
            JpCenterVerticalTextView firstText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298174);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298193;
            JpCenterVerticalTextView secondText = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131298193);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a root view of another type throws
            // ClassCastException.
            return new TwoTextItemBinding((LinearLayout) rootView, titleText, firstText, secondText);
        }
        // getResourceName turns the failing id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
