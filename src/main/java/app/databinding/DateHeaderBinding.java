/*
 * Base binding for a date header row with an icon, a root ConstraintLayout and a label, plus a
 * date slot that DateRowBinding2 fills through setDate and formats when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDate;

public abstract class DateHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView label;
    /**
     * Assigned by the subclass's setDate and read at the start of each binding pass.
     */
    protected LocalDate date;

    protected DateHeaderBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView icon,
            ConstraintLayout container,
            TextView label
    ) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }


}
