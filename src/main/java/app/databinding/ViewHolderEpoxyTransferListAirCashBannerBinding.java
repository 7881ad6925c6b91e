/*
 * Holds the banner container and the link text of a transfer list row, both looked up by id under
 * the root at construction. It keeps no state to bind: executeBindings and invalidateAll do
 * nothing, and hasPendingBindings is always false. setVariable only reports whether the id is 131,
 * without storing the value.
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

/** Cash-service banner row of a transfer list page. */
public class ViewHolderEpoxyTransferListAirCashBannerBinding extends ViewDataBinding {
    @NonNull
    public final ViewGroup llAirCashBanner;

    @NonNull
    public final TextView tvAirCashLink;

    public ViewHolderEpoxyTransferListAirCashBannerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.llAirCashBanner = root.findViewById(R.id.ll_air_cash_banner);
        this.tvAirCashLink = root.findViewById(R.id.tv_air_cash_link);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true only tells the caller the id is known; the value passed in is dropped.
        return variableId == 131;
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
