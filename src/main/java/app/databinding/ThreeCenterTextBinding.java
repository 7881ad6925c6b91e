/*
 * View binding for a LinearLayout holding three JpCenterVerticalTextView children. inflate creates
 * the layout without attaching it, adds it to the parent only on request, and passes it to bind.
 * bind looks up the three views by id in order and returns the binding once all are found. The
 * first missing view stops the lookup and raises a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class ThreeCenterTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JpCenterVerticalTextView firstView;

    @NonNull
    public final JpCenterVerticalTextView secondView;

    @NonNull
    public final JpCenterVerticalTextView thirdView;

    private ThreeCenterTextBinding(@NonNull LinearLayout rootView,
                                   @NonNull JpCenterVerticalTextView firstView,
                                   @NonNull JpCenterVerticalTextView secondView, @NonNull JpCenterVerticalTextView thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeCenterTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent still supplies the root's layout params, and
        // attaching happens only in the next step.
        View root = inflater.inflate(2131493205, parent, false);
        if (attachToParent) {
            // This throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeCenterTextBinding bind(@NonNull View rootView) {
        // id holds the id tried last, so after a break the message below names the view that was
        // not found.
        int id;
        missingId:
        {
            id = 2131296464;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // JpCenterVerticalTextView. A null result passes the cast and is caught by the check
            // below.
            JpCenterVerticalTextView firstView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = 2131296470;
            JpCenterVerticalTextView secondView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = 2131298192;
            JpCenterVerticalTextView thirdView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws instead of returning a binding.
            return new ThreeCenterTextBinding((LinearLayout) rootView, firstView, secondView,
                    thirdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
