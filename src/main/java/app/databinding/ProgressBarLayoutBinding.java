/*
 * Base binding exposing a LinearLayout container and a progress bar, both supplied by
 * ProgressLayoutBinding from its mapped slots 0 and 1.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ProgressBar progressBar;

    protected ProgressBarLayoutBinding(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout container,
            ProgressBar progressBar
    ) {
        super(component, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }

}
