/*
 * View binding for the footer layout, whose root is a single FrameLayout. That same view is
 * exposed both through getRoot() and through the public root field. inflate creates the view, and
 * bind wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.valnoria.R;

public final class FooterBinding implements androidx.viewbinding.ViewBinding {


    public final FrameLayout root;

    private final FrameLayout mRootView;


    private FooterBinding(FrameLayout rootView, FrameLayout root) {
        this.mRootView = rootView;
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return mRootView;
    }

    /** Inflates the footer row that closes a settings list. */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that adding the view stays under attachToParent's control. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FooterBinding bind(View rootView) {
        // A null view is rejected with a NullPointerException naming the argument. A root that is
        // not a FrameLayout fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root = (FrameLayout) rootView;
        return new FooterBinding(root, root);
    }

}
