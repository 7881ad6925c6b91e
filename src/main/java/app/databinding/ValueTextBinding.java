/*
 * Binds a row that shows a MonthlyTotal's food cost rate as formatted text. setItem stores the
 * item, marks bit 0x1 and requests a rebind. executeBindings reads the rate and substitutes 0.0
 * when the item or its rate is missing. It then formats the value with DecimalFormatUtils and
 * writes it to one text view. The other three text views are found by id, but this binding writes
 * nothing to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.DecimalFormatUtils;
import app.model.MonthlyTotal;

@SuppressWarnings("unchecked")
public class ValueTextBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 2 to 4 are id-mapped. Slot 0, the root, and slot 1, the rate text, are found by
        // tag.
        viewIdMap.put(2131297824, 2);
        viewIdMap.put(2131297823, 3);
        viewIdMap.put(2131297556, 4);
    }

    // 0x1: item, 0x2: full rebind
    private long dirtyFlags = -1;
    public ValueTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ValueTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the lookup tags of the two views that were found by tag.
        this.foodCostRateText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 73 is known, and any other id returns false. A value of another type under 73
        // throws ClassCastException.
        if (73 == variableId) {
            setItem((MonthlyTotal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MonthlyTotal Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MonthlyTotal item = this.item;
        String formattedFoodCostRate = null;
        MonthlyTotal.FoodCostRate itemFoodCostRate = null;
        // falls back to 0.0 when there is no rate
        double itemFoodCostRateValue = 0.000000;

        // 0x3 means a new item or a full rebind. Example: setItem(null) sets 0x1, the rate stays
        // null and the value stays 0.0, so the formatted 0.0 replaces whatever text was shown
        // before.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                itemFoodCostRate = item.getFoodCostRate();
            }

            if(itemFoodCostRate != null) {
                itemFoodCostRateValue = itemFoodCostRate.getValue();
            }

            formattedFoodCostRate = DecimalFormatUtils.formatDouble(itemFoodCostRateValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodCostRateText, formattedFoodCostRate);
        }
    }
}
