/*
 * Fills a three-column row from a SummaryWithStore item: the store name, the sales amount after a
 * string-resource prefix, and the sales target rate with a percent sign, coloured red above 100
 * and blue otherwise. Setters store the item or the click listener in inherited fields, set a
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits, recomputes only
 * what depends on changed inputs, then writes texts, colour and the root click listener. Bits 0x1
 * (item), 0x2 (listener) and 0x4 (all) come from setters; higher bits are set only within one pass
 * to pick branches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.batch.SummaryWithStore;
import app.format.MoneyFormatter;
import app.util.DecimalFormatUtils;
import jp.valnoria.R;
import jp.valnoria.view.JpCenterVerticalTextView;

public class PriceItemBinding extends ThreeTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id table, mapBindings fills its 4 slots from binding tags: slot 0 is the root and
     * slots 1 to 3 are the three text views.
     */
    private static final SparseIntArray viewsWithIds = null;

    // listeners
    @Nullable
    private PriceClickListener clickHandler;

    // state
    private long mDirtyFlags = -1L;

    public PriceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (JpCenterVerticalTextView) bindings[1]
                , (JpCenterVerticalTextView) bindings[2]
                , (JpCenterVerticalTextView) bindings[3]
        );
        this.mRoot.setTag(null);
        this.mFirst.setTag(null);
        this.mSecond.setTag(null);
        this.mThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind, so both mask 0x5 (item work) and mask 0x6 (listener work)
            // fire on the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 108 carries the item and id 66 the click listener. Other ids return false, and a
        // value of the wrong type fails its cast.
        if (108 == variableId) {
            setItem((SummaryWithStore) variable);
        } else if (66 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setItem(@Nullable SummaryWithStore Item) {
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryWithStore Item = mViewModel;
        Float salesTargetRate = null;
        int thirdColor = 0;
        // secondText and thirdTextTrans first hold the raw sales and rate so they can be
        // null-checked, and are later replaced by formatted strings.
        Object secondText = null;
        Object thirdTextTrans = null;
        String mViewModelStoreName = null;
        Long mViewModelSales = null;
        View.OnClickListener ClickListener = mClickListener;
        boolean mViewModelSalesNull = false;
        boolean mViewModelSalesTargetRateGreaterThan100 = false;
        String mViewModelSalesNullBooleanSalessalestarget = null;
        boolean mViewModelSalesTargetRateIsNull = false;
        String mViewModelSalesTargetRateToStringSalessalestarget = null;
        PriceItemBinding.PriceClickListener mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null item leaves every value null, which gives empty texts and, because safeUnbox
            // of a null Float is 0, a blue rate colour.
            if (Item != null) {
                // read Item.sales
                mViewModelSales = Item.getSales();
                secondText = mViewModelSales;
                // read Item.storeName
                mViewModelStoreName = Item.getStoreName();
                // read Item.salesTargetRate
                salesTargetRate = Item.getSalesTargetRate();
                thirdTextTrans = salesTargetRate;
            }


            // read Item.sales == null
            mViewModelSalesNull = (secondText) == (null);
            // read Item.salesTargetRate == null
            mViewModelSalesTargetRateIsNull = (thirdTextTrans) == (null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(Item.salesTargetRate) > 100
            mViewModelSalesTargetRateGreaterThan100 = ViewDataBinding.safeUnbox(salesTargetRate) > 100;
            // Bit 0x8 marks non-null sales and bit 0x20 a non-null rate. The formatting steps
            // below test these bits, so they run only after the item was reread in this same pass.
            if ((dirtyFlags & 0x5L) != 0) {
                if (mViewModelSalesNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mViewModelSalesTargetRateIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mViewModelSalesTargetRateGreaterThan100) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // The test is strictly greater than 100, so a rate of 100.0 is blue and 100.5 is red;
            // the colour resource is resolved through mThird.
            thirdColor = ViewDataBinding.getColorFromResource(mThird, (mViewModelSalesTargetRateGreaterThan100 ? R.color.red : R.color.blue));
        }
        // The handler is created once and reused across passes. A null listener skips this block,
        // so the local stays null and the root's listener is removed below.
        if ((dirtyFlags & 0x6L) != 0 && ClickListener != null) {
            // read clickHandler.setListener(ClickListener)
            if (clickHandler == null) {
                clickHandler = new PriceItemBinding.PriceClickListener();
            }
            mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler = clickHandler.setListener(ClickListener);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only with a non-null rate; the formatted number gets a trailing percent
            // sign.
            mViewModelSalesTargetRateToStringSalessalestarget = DecimalFormatUtils.formatFloat(salesTargetRate) + "%";
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only with non-null sales; the grouped amount is appended to the text of the
            // dailyregi_check_format_price_week resource.
            String salesText = MoneyFormatter.formatGrouped(mViewModelSales);
            mViewModelSalesNullBooleanSalessalestarget = mSecond.getResources().getString(R.string.dailyregi_check_format_price_week) + salesText;
        }

        // Each raw value that is not null is swapped for its string here, which keeps the
        // CharSequence casts below from meeting a Long or a Float.
        if ((dirtyFlags & 0x5L) != 0) {
            // a missing value leaves its text null
            if (!mViewModelSalesNull) {
                secondText = mViewModelSalesNullBooleanSalessalestarget;
            }
            if (!mViewModelSalesTargetRateIsNull) {
                thirdTextTrans = mViewModelSalesTargetRateToStringSalessalestarget;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.mRoot.setOnClickListener(mClickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListenerRootGetContextToViewHandler);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFirst, mViewModelStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSecond, (CharSequence) secondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mThird, (CharSequence) thirdTextTrans);
            // The colour is applied on every item change, even when the rate text is null.
            this.mThird.setTextColor(thirdColor);
        }
    }

    // Listener Stub Implementations
    public static class PriceClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        @Override
        public void onClick(View arg0) {
            // listener is non-null whenever this handler is attached, because setListener returns
            // null instead of itself for a null listener.
            this.listener.onClick(arg0);
        }

        public PriceClickListener setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null lets the caller clear the view's listener rather than attach a
            // handler with nothing to forward to.
            if (listener == null) {
                return null;
            }
            return this;
        }
    }
}
