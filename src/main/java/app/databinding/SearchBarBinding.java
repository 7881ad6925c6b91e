/*
 * Wraps an included bar whose message text and retry button must both exist. bind looks each one
 * up by id below the root and returns the binding only when both are found; otherwise it throws,
 * naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.valnoria.R;

/**
 * View binding of the included message bar of the list screens: a message text and a retry button,
 * both required.
 */
public final class SearchBarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button retryButton;

    private SearchBarBinding(@NonNull View rootView, @NonNull TextView messageText, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the view that
        // was missing.
        int id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                return new SearchBarBinding(rootView, messageText, retryButton);
            }
        }
        // For example, if messageText is found but retryButton is not, id is R.id.retryButton, and
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
