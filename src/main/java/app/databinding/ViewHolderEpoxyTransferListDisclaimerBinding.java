package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/** Disclaimer row at the end of a transfer list page. */
public class ViewHolderEpoxyTransferListDisclaimerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDisclaimer;

    public ViewHolderEpoxyTransferListDisclaimerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvDisclaimer = root.findViewById(R.id.tv_disclaimer);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
