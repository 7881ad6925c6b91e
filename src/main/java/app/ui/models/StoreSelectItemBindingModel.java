package app.ui.models;

import androidx.databinding.ViewDataBinding;
import callbacks.ActionCallback;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * Binds name, checked and a click handler. Name and checked count by value, and the handler counts
 * only by presence.
 */
public class StoreSelectItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, StoreSelectItemBindingModelBuilder {

    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    private String name;
    private Boolean checked;
    private ActionCallback clickHandler;

    @Override
    public void A(Object holder, int position) {
        bindModel((DataBindingHolder) holder, position);
    }

    @Override
    protected int C0() {
        return 2131493446;
    }

    @Override
    public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) holder);
    }

    @Override
    public void V0(int visibilityState, Object holder) {
        bindVisibility(visibilityState, (DataBindingHolder) holder);
    }

    @Override
    public void a1(Object holder) {
        p1((DataBindingHolder) holder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoreSelectItemBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StoreSelectItemBindingModel storeSelectItemBindingModel = (StoreSelectItemBindingModel) obj;
        if ((this.boundListener == null) != (storeSelectItemBindingModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (storeSelectItemBindingModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (storeSelectItemBindingModel.visibilityListener == null)) {
            return false;
        }
        String currentName = this.name;
        // A null name equals only another null name.
        if (currentName == null ? storeSelectItemBindingModel.name != null : !currentName.equals(storeSelectItemBindingModel.name)) {
            return false;
        }
        Boolean currentChecked = this.checked;
        if (currentChecked == null ? storeSelectItemBindingModel.checked == null : currentChecked.equals(storeSelectItemBindingModel.checked)) {
            // This is reached when checked matches, both null included. The handler then counts
            // only by whether it is null.
            return (this.clickHandler == null) == (storeSelectItemBindingModel.clickHandler == null);
        }
        return false;
    }

    @Override
    public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public void h1(int visibilityState, EpoxyHolder epoxyHolder) {
        bindVisibility(visibilityState, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public int hashCode() {
        int checkedHash = 0;
        // Listener flags come first, then name, checked and handler. For example, with
        // super.hashCode() 0, name null, checked true and a handler set: (0*31 + 1231)*31 + 1 =
        // 38162.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0;
        String currentName = this.name;
        int withName = (hashCode + (currentName != null ? currentName.hashCode() : 0)) * 31;
        Boolean currentChecked = this.checked;
        int clickHash = 0;
        if (currentChecked != null) {
            checkedHash = currentChecked.hashCode();
        }
        int withChecked = (withName + checkedHash) * 31;
        if (this.clickHandler != null) {
            clickHash = 1;
        }
        return withChecked + clickHash;
    }

    @Override
    protected void m1(ViewDataBinding binding) {
        // Variables are set in the order name, checked, click. The first variable the layout
        // rejects throws, and the later ones stay unset.
        if (!binding.M(74, this.name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.M(15, this.checked)) {
            throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.M(16, this.clickHandler)) {
            throw new IllegalStateException("The attribute click was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void n1(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof StoreSelectItemBindingModel)) {
            m1(binding);
            return;
        }
        StoreSelectItemBindingModel storeSelectItemBindingModel = (StoreSelectItemBindingModel) previouslyBoundModel;
        String currentName = this.name;
        if (!(currentName == null ? storeSelectItemBindingModel.name == null : currentName.equals(storeSelectItemBindingModel.name))) {
            binding.M(74, this.name);
        }
        Boolean currentChecked = this.checked;
        // Name and checked are set only when their values differ from the previous model's, with
        // null matching only null.
        if (!(currentChecked == null ? storeSelectItemBindingModel.checked == null : currentChecked.equals(storeSelectItemBindingModel.checked))) {
            binding.M(15, this.checked);
        }
        ActionCallback handler = this.clickHandler;
        // This mirrors equals: the handler is set again only when its nullness changes, not when
        // one non-null handler replaces another.
        if ((handler == null) != (storeSelectItemBindingModel.clickHandler == null)) {
            binding.M(16, handler);
        }
    }

    @Override
    public void o0(EpoxyViewHolder viewHolder, Object holder, int position) {
        reportChangeBeforeBind(viewHolder, (DataBindingHolder) holder, position);
    }

    @Override
    public void p1(DataBindingHolder holder) {
        super.p1(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public StoreSelectItemBindingModel setChecked(Boolean checked) {
        // R0 runs before each field write. New setters should keep that order.
        R0();
        this.checked = checked;
        return this;
    }

    @Override
    public StoreSelectItemBindingModel setClickHandler(ActionCallback clickHandler) {
        R0();
        this.clickHandler = clickHandler;
        return this;
    }

    public void bindModel(DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void reportChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // clickHandler is left out of the string, so only name and checked appear.
        return "StoreSelectItemBindingModel_{name=" + this.name + ", checked=" + this.checked + "}" + super.toString();
    }

    @Override
    public StoreSelectItemBindingModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public StoreSelectItemBindingModel setId(CharSequence charSequence) {
        super.L0(charSequence);
        return this;
    }

    @Override
    public void w0(EpoxyController controller) {
        super.w0(controller);
        x0(controller);
    }

    @Override
    public StoreSelectItemBindingModel setName(String name) {
        R0();
        this.name = name;
        return this;
    }

    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void bindVisibility(int visibilityState, DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, holder, visibilityState);
        }
        super.h1(visibilityState, holder);
    }

    @Override
    public StoreSelectItemBindingModel Y0(boolean value) {
        super.Y0(value);
        return this;
    }
}
