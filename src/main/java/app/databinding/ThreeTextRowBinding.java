/*
 * View binding for a LinearLayout with three text views that offers only bind, so the caller
 * supplies a root that is already inflated. bind looks up the three ids in sequence and returns
 * the binding only when all are present. The first missing view ends the search, and its resource
 * name goes into a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ThreeTextRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                                @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextRowBinding bind(@NonNull View rootView) {
        int id;
        // This is a labelled block: each break skips the constructor call and reaches the error
        // path with id still set to the lookup that failed.
        missingId: {
            id = 2131298178;
            TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131298179;
            TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131298180;
            TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ThreeTextRowBinding((LinearLayout) rootView, firstText, secondText,
                    thirdText);
        }
        // getResourceName itself throws if the id has no resource in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
