/*
 * Wraps an error block that is already inflated, without inflating anything. bind takes the
 * container view and finds the retry button under it, and that container is returned as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/**
 * The error block of a screen: its container and the retry button inside it.
 */
public class ErrorContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final Button retryButton;

    private ErrorContainerBinding(@NonNull LinearLayout errorContainer, @NonNull Button retryButton) {
        this.errorContainer = errorContainer;
        this.retryButton = retryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The container is the root, so adding the root to a parent moves the whole block.
        return errorContainer;
    }

    @NonNull
    public static ErrorContainerBinding bind(@NonNull View errorContainer) {
        // The view must be a LinearLayout, or the cast throws, and it needs a descendant with id
        // retry_button for retryButton to refer to a real button.
        return new ErrorContainerBinding((LinearLayout) errorContainer, errorContainer.findViewById(R.id.retry_button));
    }
}
