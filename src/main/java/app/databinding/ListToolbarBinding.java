/*
 * Wraps an inflated layout whose root is a LinearLayout holding a recycler view, an error-holder
 * include and a toolbar. bind looks up each required child by id in a fixed order. It records the
 * id being searched so that a failed lookup can be named in the exception. The inflate overloads
 * always inflate without attaching, add the root to the parent themselves when asked, and then
 * call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import jp.valnoria.mobile.android.timeclock.R;
import jp.valnoria.ui.common.DispatchTouchEventRecyclerView;

public final class ListToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final DispatchTouchEventRecyclerView recyclerView;

    /**
     * The included layout is wrapped with SingleFrameBinding.bind, so this field is a binding, not
     * a View.
     */
    @NonNull
    public final SingleFrameBinding errorHolder;

    @NonNull
    public final Toolbar toolbar;

    private ListToolbarBinding(@NonNull LinearLayout rootView, @NonNull DispatchTouchEventRecyclerView recyclerView,
      @NonNull SingleFrameBinding errorHolder, @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.errorHolder = errorHolder;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, layout params from the root element are not
        // applied against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false. Attachment happens on the next line so that the root
        // View, not the parent, is what bind receives.
        View root = inflater.inflate(2131493115, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        // id holds the view that is looked up, so a missing one can be reported by name
        int id;
        // Each missing lookup breaks out of this block, leaving id set to the view that could not
        // be found.
        missingId: {
            id = 2131297182;
            DispatchTouchEventRecyclerView recyclerView = (DispatchTouchEventRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297182);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.error_holder;
            View errorHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.error_holder);
            if (errorHolder == null) {
                break missingId;
            }
            // Runs only after the error holder view is known to exist.
            SingleFrameBinding binding_errorHolder = SingleFrameBinding.bind(errorHolder);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if a different root view
            // is passed in.
            return new ListToolbarBinding((LinearLayout) rootView, recyclerView, binding_errorHolder, toolbar);
        }
        // For example, if the toolbar lookup fails, id holds the toolbar id and its resource name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
