/*
 * Binding for a LinearLayout row whose four child views, found by id, are handed to the
 * PaymentItemBinding superclass as three JpCenterVerticalTextView fields and one ImageView. The
 * only variable it accepts is a PaymentPeriod, stored by setPaymentItem. executeBindings writes
 * nothing to the views and only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.payment.PaymentPeriod;
import jp.valnoria.view.JpCenterVerticalTextView;

public class PaymentDetailBinding3 extends PaymentItemBinding {
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Each entry maps a key id to its slot in the bindings array; slots 1 to 4 are filled this
        // way and slot 0 holds the root.
        sparseIntArray.put(2131297238, 1);
        VIEW_ID_MAP.put(2131298201, 2);
        VIEW_ID_MAP.put(2131297528, 3);
        VIEW_ID_MAP.put(2131297884, 4);
    }

    public PaymentDetailBinding3(DataBindingComponent bindingComponent, View view) {
        // The slot count 5 covers the root at slot 0 plus the four mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, NO_INCLUDES, VIEW_ID_MAP));
    }

    private PaymentDetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (JpCenterVerticalTextView) bindings[1], (ImageView) bindings[3], (JpCenterVerticalTextView) bindings[4], (JpCenterVerticalTextView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, the full-invalidation bit, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this layout has no such variable; a value
        // of the wrong type throws ClassCastException from the cast.
        if (143 != variableId) {
            return false;
        }
        setPaymentItem((PaymentPeriod) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setPaymentItem(PaymentPeriod paymentPeriod) {
        // Stores the item in the field inherited from PaymentItemBinding.
        this.paymentItem = paymentPeriod;
    }
}
