/*
 * Binds a LinearLayout root that holds a retry button and a message text, looking both up when
 * bind is called and failing at once if either is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a layout with a retry button and a message text.
 */
public final class RetryBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final LinearLayout container;

    public final Button retryButton;

    public final TextView messageText;

    private RetryBinding(
        LinearLayout root,
        Button retryButton,
        LinearLayout container,
        TextView messageText) {
        this.root = root;
        this.retryButton = retryButton;
        this.container = container;
        this.messageText = messageText;
    }

    /**
     * id tracks which lookup is under way, so after leaving the labeled block it names the view
     * that was not found. The root itself is cast to LinearLayout and used as both root and
     * container; a root of another type fails with ClassCastException.
     */
    public static RetryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.retryButton;
            Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.retryButton);
            if (retryButton != null) {
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.messageText;
                TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.messageText);
                if (messageText != null) {
                    return new RetryBinding(container, retryButton, container,
                        messageText);
                }
                break missingId;
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
