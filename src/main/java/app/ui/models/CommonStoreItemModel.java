/*
 * Describes one list row for an Epoxy controller using data binding, showing a Store together with
 * a selection flag and a click listener. Builder-style setters call onMutation and then assign a
 * field, and addTo hands the model to the controller. A bind then runs through handlePreBind, the
 * binding-variable writes and handlePostBind. When the previous model is also a
 * CommonStoreItemModel, only the fields that differ are written into the binding; otherwise all
 * three are written, and each must exist in the layout. equals and hashCode cover the same fields
 * that Epoxy compares when diffing models.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.Store;

public class CommonStoreItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, CommonStoreItemModelBuilder {
    /**
     * Called from performBind after the layout variables are set; equals and hashCode only look at
     * whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener bindListener;
    /**
     * Called from unbind, after the superclass has finished its own unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * Told of each visibility state change before the superclass handles it.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * Boxed, so null is a third state distinct from false; it is compared with equals, and null
     * matches only null.
     */
    private Boolean isSelected;
    /**
     * Compared only by nullness, in both equals and the diff bind. For example, replacing one
     * non-null listener with another counts as no change.
     */
    private View.OnClickListener listener;
    /**
     * Compared with Store.equals in equals and in the diff bind.
     */
    private Store store;

    public CommonStoreItemModel() {
    }

    /**
     * Diff bind: when the previous model is not a CommonStoreItemModel (including null, since
     * instanceof is false for null), it falls back to the full bind. Otherwise it writes only the
     * variables whose field changed.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof CommonStoreItemModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        CommonStoreItemModel that = (CommonStoreItemModel) previousModel;
        Boolean bool = this.isSelected;
        // Null-safe comparison: two nulls count as unchanged. If this is true and the previous
        // value was null, true is written.
        if (bool == null ? that.isSelected != null : !bool.equals(that.isSelected)) {
            dataBinding.setVariable(56, this.isSelected);
        }
        Store store = this.store;
        if (store == null ? that.store != null : !store.equals(that.store)) {
            dataBinding.setVariable(108, this.store);
        }
        View.OnClickListener onClickListener = this.listener;
        // Example: the previous model has listener A and this one has listener B, both non-null.
        // Nothing is written, so the binding keeps the listener it already holds.
        if ((onClickListener == null) != (that.listener == null)) {
            dataBinding.setVariable(66, onClickListener);
        }
    }

    /**
     * Full bind: writes isSelected, store and listener in that order. setVariable returns false
     * when the layout declares no matching variable, and the first such failure throws
     * IllegalStateException before the remaining variables are set.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(56, this.isSelected)) {
            throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(108, this.store)) {
            throw new IllegalStateException("The attribute store was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(66, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Returns the layout resource this model inflates when no other layout is given.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        return 2131493368;
    }

    /**
     * Overridden only to narrow the return type so calls can keep chaining on this class.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public CommonStoreItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public CommonStoreItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public String toString() {
        return "CommonStoreItemBindingModel_{isSelected=" + this.isSelected + ", store=" + this.store + ", listener=" + this.listener + "}" + super.toString();
    }

    /**
     * After the superclass adds the model, addWithDebugValidation lets Epoxy later check the model
     * against its state at add time.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.EpoxyModel
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * The superclass unbind runs first; the optional listener then receives this model and the
     * holder it was bound to.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public void unbind(DataBindingEpoxyModel.DataBindingHolder previouslyBoundModel) {
        super.unbind(previouslyBoundModel);
        com.airbnb.epoxy.OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, previouslyBoundModel);
        }
    }

    /**
     * Reached from handlePostBind. The listener runs before the validation, so any change the
     * listener makes to the model is caught by the "changed during the bind call" check.
     */
    public void performBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Forwards the visible-area geometry to the superclass; reached from onVisibilityChanged.
     */
    public void bindWithDimensions(float x, float y, int width, int height, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(x, y, width, height, holder);
    }

    /**
     * Like every field setter here, it calls onMutation before assigning, so Epoxy can refuse
     * edits to a model already added to a controller.
     */
    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel listener(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Accepts null, which equals and the diff bind treat as different from false.
     */
    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel selected(Boolean selected) {
        onMutation();
        this.isSelected = selected;
        return this;
    }

    /**
     * The listener sees the new state first, then the superclass handles it.
     */
    public void handleVisibilityChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Only the position is used; both holder arguments are ignored.
     */
    public void warnChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder previouslyBoundModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel store(Store store) {
        onMutation();
        this.store = store;
        return this;
    }

    /**
     * Passes the key to the superclass id and, unlike the field setters, calls no onMutation here.
     */
    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel identifier(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Casts the holder and delegates, so the visibility callbacks go through the typed helpers
     * above.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void onVisibilityChanged(float x, float y, int width, int height, DataBindingHolder other) {
        bindWithDimensions(x, y, width, height, (DataBindingEpoxyModel.DataBindingHolder) other);
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public void onVisibilityStateChanged(int state, DataBindingHolder holder) {
        handleVisibilityChanged(state, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    /**
     * Requires the same class and superclass equality. It then compares the three listeners by
     * nullness, isSelected and store by value, and the click listener by nullness.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonStoreItemModel) || !super.equals(o)) {
            return false;
        }
        CommonStoreItemModel that = (CommonStoreItemModel) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        Boolean bool = this.isSelected;
        if (bool == null ? that.isSelected != null : !bool.equals(that.isSelected)) {
            return false;
        }
        Store store = this.store;
        if (store == null ? that.store != null : !store.equals(that.store)) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields from equals in the same order with multiplier 31; the 961 factor is 31
     * times 31. Each listener adds 1 if set and 0 if null. Example: superclass hash 0 and every
     * field null gives 0; setting only the click listener gives 1.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        int result3 = (((result2 + i) * 31) + (this.visibilityListener != null ? 1 : 0)) * 961;
        Boolean bool = this.isSelected;
        int result4 = (result3 + (bool != null ? bool.hashCode() : 0)) * 31;
        Store store = this.store;
        return ((result4 + (store != null ? store.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    /**
     * Epoxy's post-bind hook; it casts the holder and runs performBind.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object obj, int i) {
        performBind((DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }

    /**
     * Epoxy's pre-bind hook; it casts the holder and runs the validation that the model has not
     * changed since it was added.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }
}
