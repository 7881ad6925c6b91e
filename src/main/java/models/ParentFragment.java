package models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import jp.valnoria.R;

/**
 * Epoxy model of the QSC section header (view_holder_epoxy_handy_qsc_header). The layout has no
 * data variables; the caller fills the header in its bind listener.
 */
public class ParentFragment extends DataBindingEpoxyModel {

    private OnModelBoundListener<ParentFragment, DataBindingHolder> bindListener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_epoxy_handy_qsc_header;
    }

    public ParentFragment setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public ParentFragment setBindListener(OnModelBoundListener<ParentFragment, DataBindingHolder> listener) {
        this.bindListener = listener;
        return this;
    }

    @Override
    public void bind(DataBindingHolder holder) {
        super.bind(holder);
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, 0);
        }
    }
}
