/*
 * Finds two required Buttons and a title TextView inside an inflated LinearLayout and exposes them
 * as public fields. bind checks them in the order first button, second button, title. It throws
 * NullPointerException naming the first id it cannot find. inflate builds the layout, attaches it
 * only when asked, and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonTextBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView titleText;

    private TwoButtonTextBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView) {
        this.rootView = linearLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.titleText = textView;
    }

    public static TwoButtonTextBinding bind(View view) {
        // Preset to the first id so that a missing first button is reported; the later branches
        // overwrite it with their own id.
        int i10 = 2131296442;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296442);
        if (button != null) {
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296460);
            if (button2 != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131298176);
                if (textView != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException.
                    return new TwoButtonTextBinding((LinearLayout) view, button, button2, textView);
                }
                i10 = 2131298176;
            } else {
                i10 = 2131296460;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static TwoButtonTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TwoButtonTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // Passing true with a null parent throws on addView; the one-argument form avoids this by
        // passing false.
        View inflate = layoutInflater.inflate(2131493329, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
