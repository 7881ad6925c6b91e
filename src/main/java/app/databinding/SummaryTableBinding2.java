/*
 * Base binding for the target_setting_holiday_select_activity layout. It exposes a button, a root
 * LinearLayout, a table, a toolbar and four text labels, and binds no variables. The static
 * inflate methods create it through the data binding library with no parent. Callers must
 * therefore attach getRoot() to a parent themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class SummaryTableBinding2 extends ViewDataBinding {

    public final Button button;
    public final LinearLayout container;
    public final TableLayout table;
    public final Toolbar toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    protected SummaryTableBinding2(
            Object component,
            View root,
            int localFieldCount,
            Button button,
            LinearLayout container,
            TableLayout table,
            Toolbar toolbar,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour
    ) {
        // localFieldCount is passed through to ViewDataBinding unchanged.
        super(component, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.table = table;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @NonNull
    public static SummaryTableBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so no custom binding component is used.
        return inflate(inflater, null);
    }

    @NonNull
    public static SummaryTableBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflated detached (null parent, attachToRoot false). The cast holds because the binding
        // created for this layout subclasses this class.
        return (SummaryTableBinding2) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.target_setting_holiday_select_activity,
                null,
                false,
                component
        );
    }

}
