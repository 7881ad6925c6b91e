/*
 * Gives direct access to the four views of a product row under a transfer date: the name text, the
 * expand and state images, and the price text. Each view is found by id under the root in the
 * constructor. This class binds nothing: its rebind methods do nothing, and hasPendingBindings is
 * always false.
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

/** One product row (name, status icon, amount, expand arrow) under a transfer date. */
public class ViewHolderEpoxyTransferListDateProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final AppCompatTextView tvPrice;

    public ViewHolderEpoxyTransferListDateProductBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvProductName = root.findViewById(R.id.tv_product_name);
        this.ivExpand = root.findViewById(R.id.iv_expand);
        this.ivState = root.findViewById(R.id.iv_state);
        this.tvPrice = root.findViewById(R.id.tv_price);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 50 without keeping the value, so setting it changes no view.
        return variableId == 50;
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
