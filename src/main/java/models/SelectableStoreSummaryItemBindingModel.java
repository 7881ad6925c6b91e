/*
 * Epoxy data-binding model for one row of a selectable store list. Callers set the store summary
 * and click listener through chained setters, and binding pushes both into the layout's binding
 * variables. Epoxy's diffing uses equality to decide whether to rebind; it compares the store by
 * value but the listener only by whether one is set.
 */
package models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.batch.SummaryWithStore;
import jp.valnoria.R;

/**
 * Row of the selectable store summary list (view_holder_epoxy_selectable_store_summary_list_item):
 * binds the store summary as variable 108 and the row's click listener as variable 66.
 */
public class SelectableStoreSummaryItemBindingModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    private SummaryWithStore store;

    private View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_epoxy_selectable_store_summary_list_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(108, store);
        binding.setVariable(66, clickListener);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // Ignores previousModel and sets both variables again, so a partial rebind still refreshes
        // the whole row.
        setDataBindingVariables(binding);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder objectToBind, int position) {
        // Epoxy's check that the model's state has not changed since it was added to the
        // controller; setter calls made in between are caught here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder objectToBind, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SelectableStoreSummaryItemBindingModel idSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    public SelectableStoreSummaryItemBindingModel store(SummaryWithStore store) {
        // Lets Epoxy's validation flag this setter if it is called after the model was added to a
        // controller.
        onMutation();
        this.store = store;
        return this;
    }

    public SelectableStoreSummaryItemBindingModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectableStoreSummaryItemBindingModel) || !super.equals(o)) {
            return false;
        }
        SelectableStoreSummaryItemBindingModel that = (SelectableStoreSummaryItemBindingModel) o;
        if (store != null ? !store.equals(that.store) : that.store != null) {
            return false;
        }
        // Two different non-null listeners count as equal, so swapping only the listener does not
        // make Epoxy rebind the row.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (store != null ? store.hashCode() : 0);
        // Adds 1 or 0 for the listener rather than its hash, matching the nullness-only test in
        // equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
