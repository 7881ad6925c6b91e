package app.ui.models;

import android.view.View;

import androidx.databinding.n_2;

import jp.valnoria.domain.model.Store;

/**
 * Store row bound through slots 56 (isSelected), 108 (store) and 66 (listener), per the messages
 * in m1. It also serves as its own CommonStoreItemModelBuilder.
 */
public class CommonStoreItemModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2, CommonStoreItemModelBuilder {
    private com.airbnb.epoxy.S_2 bindListener;
    private com.airbnb.epoxy.U_2 boundListener;
    private com.airbnb.epoxy.V_2 visibilityListener;
    private Boolean isSelected;
    private View.OnClickListener listener;
    private Store store;

    public CommonStoreItemModel() {
    }

    @Override // com.airbnb.epoxy.t_2
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        if (!(previousModel instanceof CommonStoreItemModel)) {
            m1(dataBinding);
            return;
        }
        CommonStoreItemModel that = (CommonStoreItemModel) previousModel;
        Boolean bool = this.isSelected;
        // isSelected and store are re-set only when they differ by equals. Null is handled on both
        // sides.
        if (bool == null ? that.isSelected != null : !bool.equals(that.isSelected)) {
            dataBinding.M(56, this.isSelected);
        }
        Store store = this.store;
        if (store == null ? that.store != null : !store.equals(that.store)) {
            dataBinding.M(108, this.store);
        }
        View.OnClickListener onClickListener = this.listener;
        // The listener is re-set only when it switches between null and non-null. Replacing one
        // non-null listener with another does not call M for slot 66.
        if ((onClickListener == null) != (that.listener == null)) {
            dataBinding.M(66, onClickListener);
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected void m1(n_2 dataBinding) {
        // Slots are set in the order isSelected, store, listener. The first M that returns false
        // throws, so earlier slots are already set and later ones are not.
        if (!dataBinding.M(56, this.isSelected)) {
            throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.M(108, this.store)) {
            throw new IllegalStateException("The attribute store was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.M(66, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override // com.airbnb.epoxy.t_2
    protected int C0() {
        return 2131493368;
    }

    @Override // com.airbnb.epoxy.j_2
    public CommonStoreItemModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public CommonStoreItemModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2
    public String toString() {
        return "CommonStoreItemBindingModel_{isSelected=" + this.isSelected + ", store=" + this.store + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.t_2
    public void w0(com.airbnb.epoxy.o_2 holder) {
        super.w0(holder);
        x0(holder);
    }

    @Override // com.airbnb.epoxy.j_2
    public void p1(com.airbnb.epoxy.j_2.a_2 previouslyBoundModel) {
        super.p1(previouslyBoundModel);
        com.airbnb.epoxy.U_2 boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.a(this, previouslyBoundModel);
        }
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void a1(Object obj) {
        p1((com.airbnb.epoxy.j_2.a_2) obj);
    }

    public void performBind(com.airbnb.epoxy.j_2.a_2 holder, int position) {
        com.airbnb.epoxy.S_2 bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        // This runs after the bind listener, so listener-made changes fall within this
        // change-during-bind message.
        b1("The model was changed during the bind call.", position);
    }

    public void bindWithDimensions(float x, float y, int width, int height, com.airbnb.epoxy.j_2.a_2 holder) {
        // super.g1 is required here. g1 in this class delegates back to this method.
        super.g1(x, y, width, height, holder);
    }

    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel listener(View.OnClickListener listener) {
        // Every field setter calls R0 before assigning. identifier uses L0 instead.
        R0();
        this.listener = listener;
        return this;
    }

    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel selected(Boolean selected) {
        R0();
        // null is accepted, and equals, hashCode and n1 all handle a null isSelected.
        this.isSelected = selected;
        return this;
    }

    public void handleVisibilityChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 holder) {
        com.airbnb.epoxy.V_2 visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.a(this, holder, visibilityState);
        }
        // The listener runs before super.h1. super avoids recursion through the h1 override.
        super.h1(visibilityState, holder);
    }

    public void warnChangedBeforeBind(com.airbnb.epoxy.A_2 holder, com.airbnb.epoxy.j_2.a_2 previouslyBoundModel, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel store(Store store) {
        R0();
        this.store = store;
        return this;
    }

    @Override // app.ui.models.CommonStoreItemModelBuilder
    public CommonStoreItemModel identifier(CharSequence key) {
        super.L0(key);
        return this;
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void U0(float x, float y, int width, int height, Object obj) {
        bindWithDimensions(x, y, width, height, (com.airbnb.epoxy.j_2.a_2) obj);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void g1(float x, float y, int width, int height, com.airbnb.epoxy.r_2 other) {
        bindWithDimensions(x, y, width, height, (com.airbnb.epoxy.j_2.a_2) other);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void V0(int state, Object obj) {
        handleVisibilityChanged(state, (com.airbnb.epoxy.j_2.a_2) obj);
    }

    @Override // com.airbnb.epoxy.j_2
    public void h1(int state, com.airbnb.epoxy.r_2 holder) {
        handleVisibilityChanged(state, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override // com.airbnb.epoxy.j_2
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
        // isSelected and store use null-safe equals. The click listener counts by presence only,
        // matching n1 and hashCode.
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

    @Override // com.airbnb.epoxy.j_2
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        int result3 = (((result2 + i) * 31) + (this.visibilityListener != null ? 1 : 0)) * 961;
        Boolean bool = this.isSelected;
        // 961 leaves a zero slot before isSelected. For a super hash of 1 with everything null,
        // result3 is 28629151 and result4 is 887503681.
        int result4 = (result3 + (bool != null ? bool.hashCode() : 0)) * 31;
        Store store = this.store;
        // int arithmetic wraps silently. In the all-null example above, 887503681 * 31 =
        // 27512614111 wraps to 1742810335, and the listener then adds 0.
        return ((result4 + (store != null ? store.hashCode() : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void A(Object obj, int i) {
        performBind((com.airbnb.epoxy.j_2.a_2) obj, i);
    }

    @Override // com.airbnb.epoxy.j_2, com.airbnb.epoxy.E_2
    public void o0(com.airbnb.epoxy.A_2 viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (com.airbnb.epoxy.j_2.a_2) obj, i);
    }
}
