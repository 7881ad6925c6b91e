package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/** One week row of the transfer calendar: seven day cells and the dividers between them. */
public class ViewHolderEpoxyTransferCalendarRowBinding extends ViewDataBinding {
    @NonNull
    public final RowBinding cell1;

    @NonNull
    public final RowBinding cell2;

    @NonNull
    public final RowBinding cell3;

    @NonNull
    public final RowBinding cell4;

    @NonNull
    public final RowBinding cell5;

    @NonNull
    public final RowBinding cell6;

    @NonNull
    public final RowBinding cell7;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    public ViewHolderEpoxyTransferCalendarRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cell1 = new RowBinding(root.findViewById(R.id.cell1));
        this.cell2 = new RowBinding(root.findViewById(R.id.cell2));
        this.cell3 = new RowBinding(root.findViewById(R.id.cell3));
        this.cell4 = new RowBinding(root.findViewById(R.id.cell4));
        this.cell5 = new RowBinding(root.findViewById(R.id.cell5));
        this.cell6 = new RowBinding(root.findViewById(R.id.cell6));
        this.cell7 = new RowBinding(root.findViewById(R.id.cell7));
        this.divider1 = root.findViewById(R.id.divider1);
        this.divider2 = root.findViewById(R.id.divider2);
        this.divider3 = root.findViewById(R.id.divider3);
        this.divider4 = root.findViewById(R.id.divider4);
        this.divider5 = root.findViewById(R.id.divider5);
        this.divider6 = root.findViewById(R.id.divider6);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == 145;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
