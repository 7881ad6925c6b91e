/*
 * Binds three variables to four text views: an enabled Boolean, a timestamp Long and a
 * DateRangeValue. The bits are enabled 0x1, timestamp 0x2, range 0x4 and full refresh 0x8.
 * executeBindings works in three groups. Mask 0x9 picks one of two strings for totalText. Mask 0xa
 * writes a prefix plus the grouped timestamp to salesText. Mask 0xc writes prefixed grouped
 * amounts to weekText and profitText and picks profitText's color. Each view is written only when
 * its group's mask matches, so changing one variable leaves the other groups' views untouched.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.format.MoneyFormatter;
import jp.valnoria.R;
import dorvitix.DateRangeValue;

public class PriceSummaryBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    private static final SparseIntArray sparseIds;

    static {

        sparseIds = new SparseIntArray();
        // Slots 5 to 7 are views with no expressions. Slots 1 to 4 hold the text views bound
        // below.
        sparseIds.put(R.id.button, 5);
        sparseIds.put(R.id.space, 6);
        sparseIds.put(R.id.contentContainer, 7);
    }


    private long dirtyFlags = -1;

    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                nullBinding, sparseIds));
    }
    private PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[7]
                );
        // Mapping tags are cleared only on the views written by executeBindings and on the root.
        this.weekText.setTag(null);
        this.totalText.setTag(null);
        this.salesText.setTag(null);
        this.profitText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {

        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 48, 3 and 93 select enabled, timestamp and range. Any other id returns false.
        if (48 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (3 == variableId) {
            setTimestamp((Long) variable);
        }
        else if (93 == variableId) {
            setRange((DateRangeValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimestamp(Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setRange(DateRangeValue Range) {
        // The range is kept in the superclass field period.
        this.period = Range;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        Long timestamp = this.timestamp;
        DateRangeValue range = this.period;
        String salesRangeText = null;
        String enabledText;

        // For example, setEnabled(true) alone leaves flags at 0x1. 0x1 & 0x9 is nonzero, so
        // totalText is recomputed, while 0x1 & 0xa and 0x1 & 0xc are zero, so the other three
        // texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
                    // A null enabled counts as false.
                    boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
                // Bits 0x20 and 0x10 record which branch was taken. Nothing later reads them.
                if((dirtyFlags & 0x9L) != 0) {
                    if(enabledUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    Resources resources;
                    int textResId;
                    // The choice between the two string resources depends only on enabled. Both
                    // are read through totalText's resources.
                    if (enabledUnboxed) {
                        resources = this.totalText.getResources();
                        textResId = 2131952855;
                    }
                    else {
                        resources = this.totalText.getResources();
                        textResId = 2131952859;
                    }
                    enabledText = resources.getString(textResId);
        }
        else {
            enabledText = null;
        }
        String timestampText;
        if ((dirtyFlags & 0xaL) != 0) {
                    String formattedTimestamp = MoneyFormatter.formatGrouped(timestamp);
                    // salesText uses the same prefix resource as weekText and profitText, followed
                    // by the grouped timestamp.
                    timestampText = this.salesText.getResources().getString(2131953200) + formattedTimestamp;
        }
        else {
            timestampText = null;
        }
        int profitTextColor = 0;
        String profitRangeText;
        if ((dirtyFlags & 0xcL) != 0) {
                    long averageProfit;
                    long averageSales;
                    // A null range gives zero for both amounts. That yields noProfit true and the
                    // prefix followed by the grouped 0 in both texts.
                    if (range != null) {
                        // The profit figure comes from getDifference and the sales figure from
                        // getActualRegiCash.
                        averageProfit = range.getDifference();
                        averageSales = range.getActualRegiCash();
                    }
                    else {
                        averageProfit = 0L;
                        averageSales = 0L;
                    }
                    // Only an exact zero counts as no profit. Negative and positive differences
                    // both use the second color.
                    boolean noProfit = averageProfit == 0L;
                    String formattedProfit = MoneyFormatter.formatGrouped(averageProfit);
                    String formattedSales = MoneyFormatter.formatGrouped(averageSales);
                if((dirtyFlags & 0xcL) != 0) {
                    if(noProfit) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // The color is read through profitText's resources: one color resource for
                    // zero and another for any other difference.
                    profitTextColor = ViewDataBinding.getColorFromResource(this.profitText, noProfit ? 2131034555 : 2131035268);
                    profitRangeText = this.profitText.getResources().getString(2131953200) + formattedProfit;
                    // weekText shows the sales figure and profitText shows the difference.
                    salesRangeText = this.weekText.getResources().getString(2131953200) + formattedSales;
        }
        else {
            profitRangeText = null;
        }

        // Both range texts and the profit color change together, only for a range change or a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                    TextViewBindingAdapter.setText(this.weekText, salesRangeText);
                    TextViewBindingAdapter.setText(this.profitText, profitRangeText);
                    this.profitText.setTextColor(profitTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    TextViewBindingAdapter.setText(this.totalText, enabledText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                    TextViewBindingAdapter.setText(this.salesText, timestampText);
        }
    }
}
