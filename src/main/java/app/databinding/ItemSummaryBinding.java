/*
 * Binds a summary list row, pushing a title string and a summary item into three text views and
 * also colouring the amount text. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object's lock, notifies the property change and asks for a rebind. executeBindings
 * takes and clears the bits in one step, then redoes only the work those bits cover. invalidateAll
 * sets a separate bit that both halves of executeBindings respond to, and that bit drives the
 * first full pass after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.realtime.RealTimeStoreSummariesPaging;
import jp.valnoria.BR;
import jp.valnoria.R;

public class ItemSummaryBinding extends ItemSummaryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The constructor reads slots 0 to 3 as the container and the three text views, so the
        // icon takes slot 4 and the array has 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView amountText;

    public ItemSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the container from slot 0 and the icon from slot 4. The three
        // text views stay private because only executeBindings writes to them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, separate from the item and title bits, so the
                // next executeBindings runs both the item block and the title block.
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves the binding unchanged and returns false. A value of the wrong type
        // for a known id throws ClassCastException from the cast.
        if (BR.item == variableId) {
            setItem((RealTimeStoreSummariesPaging.Summary) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // OR-ing keeps any bits already pending. If title and then item are set before a
            // rebind, the flags become 0x3 and both parts are redone in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable RealTimeStoreSummariesPaging.Summary Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under one lock means a setter that runs during binding
        // sets a fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringTextOfSummaryStatus0 = null;
        app.model.SalesGoalRate itemSalesGoalRateState = null;
        int colorOfItemSalesGoalRateStateIntGetContext = 0;
        java.lang.String stringTextOfItemSalesState1 = null;
        app.model.SalesGoalRate summaryStatus0 = null;
        app.realtime.SummaryResult itemSalesState = null;
        app.realtime.RealTimeStoreSummariesPaging.Summary item = this.item;
        java.lang.String title = this.title;

        // Mask 0x5 covers item or full invalidation. After only setTitle the flags are 0x2, and
        // since 0x2 & 0x5 is 0, the item reads and text conversions are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, both state values stay null and are still passed to the text
                // and colour helpers.
                if (item != null) {
                    // read item.salesGoalRateState
                    itemSalesGoalRateState = item.getSalesGoalRateState();
                    // read item.salesState
                    itemSalesState = item.getSalesState();
                }


                summaryStatus0 = itemSalesGoalRateState;


                stringTextOfSummaryStatus0 = app.ui.util.ReadingStatusTextKt.textOf(summaryStatus0, getRoot().getContext());

                colorOfItemSalesGoalRateStateIntGetContext = app.ui.util.ReadingStatusTextKt.colorOf(itemSalesGoalRateState, getRoot().getContext());


                stringTextOfItemSalesState1 = app.ui.util.ItemLabelKt.textOf(itemSalesState, getRoot().getContext());
        }
        // Mask 0x6 covers title or full invalidation, so setting only the item (0x1) leaves the
        // title view untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // This block uses the same mask as the computing block above, so these views are written
        // only when their strings and colour were just computed, never with the local defaults of
        // null and 0.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringTextOfItemSalesState1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringTextOfSummaryStatus0);
                this.amountText.setTextColor(colorOfItemSalesGoalRateStateIntGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
