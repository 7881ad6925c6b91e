/*
 * Exposes the total price text view of a transfer summary row, found by id under the root in the
 * constructor. It binds nothing itself: setVariable only reports whether the id is
 * BR.varTotalTransferPrice and discards the value, and the rebind methods are empty.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/** Total transfer price row at the top of a transfer summary page. */
public class ViewHolderEpoxyTransferListTotalTransferPriceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTotalPrice;

    public ViewHolderEpoxyTransferListTotalTransferPriceBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvTotalPrice = root.findViewById(R.id.tv_total_price);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is not stored, so the price shown depends only on code that writes
        // tvTotalPrice directly.
        return variableId == jp.valnoria.BR.varTotalTransferPrice;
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
