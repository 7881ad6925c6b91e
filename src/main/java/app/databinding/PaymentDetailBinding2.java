/*
 * Binds a payment detail layout whose LinearLayout root holds six views found by id, passed in a
 * fixed order to the PaymentDetailBinding constructor. Only one variable, a PaymentPeriod, is
 * accepted. Its setter stores the value, and executeBindings updates no views, only clearing the
 * dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import jp.valnoria.ui.common.LoadingImageView;

public class PaymentDetailBinding2 extends PaymentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 6; slot 0 is the root, hence seven slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.expectedDateText, 2);
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.guideLine2, 4);
        sViewsWithIds.put(R.id.dividerLine, 5);
        sViewsWithIds.put(R.id.qrLayout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PaymentDetailBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slots 1 and 2, then 5, 4 and 3 in
        // reverse, then 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LoadingImageView) bindings[2]
            , (LoadingImageView) bindings[5]
            , (LoadingImageView) bindings[4]
            , (LoadingImageView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; 0x1 belongs to paymentMethod.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (143 == variableId) {
            setPaymentMethod((jp.valnoria.domain.model.payment.PaymentPeriod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setters that drive views, this marks no dirty bit, sends no property change and
     * requests no rebind. The value is only stored in the inherited field.
     */
    public void setPaymentMethod(@Nullable jp.valnoria.domain.model.payment.PaymentPeriod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethod
        flag 1 (0x2L): null
    flag mapping end*/
}
