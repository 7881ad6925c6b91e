/*
 * Data binding for a card that shows a MonthlyTotal: a goal icon, a labor cost rate text and
 * color, a usage line, the visibility of the subtitle and action views, and a click listener on
 * the root. setItem and setClickListener store their value, set a dirty bit (0x2 for the item, 0x1
 * for the listener) and request a rebind. executeBindings later takes and clears the bits under
 * the lock, then rewrites only the views whose inputs changed. invalidateAll sets 0x4, which both
 * masks 0x5 and 0x6 contain, so a full refresh redoes every view. The listener reaches the root
 * through a ClickForwarder that is kept in clickHandler and reused.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.batch.ColorLevel;
import app.model.MonthlyTotal;
import app.ui.util.ColorUtils;
import app.ui.util.UsageTextKt;
import app.util.DecimalFormatUtils;

public class CardBinding2 extends ActionsBinding  {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 6 to 9 are found by id,
     * and slots 0 to 5 come from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297559, 6);
        viewsWithIds.put(2131297557, 7);
        viewsWithIds.put(2131297555, 8);
        viewsWithIds.put(2131296384, 9);
    }
    
    /**
     * The constructor's call to invalidateAll replaces this value with 0x4 before any binding
     * runs.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout2;

    private ClickForwarder clickHandler;

    public CardBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 10-slot array, and the private constructor casts each slot to the
        // view type the superclass expects.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not in slot order; for
        // example, slot 9 comes first and slot 1 second.
        super(bindingComponent, view, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.secondIconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.actionView.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    
    /**
     * No observable fields are registered (local field count 0), so no field change needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (73 == variableId) {
            setItem((MonthlyTotal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    
    /**
     * The field is written before the bit is set. executeBindings reads the field only after
     * taking the bits, so it always sees the latest listener.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    
    public void setItem(MonthlyTotal item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one locked step. A setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        MonthlyTotal item = this.item;
        Drawable laborGoalIcon = null;
        ClickForwarder clickListenerForwarder = null;
        java.lang.String usageText = null;
        java.lang.String laborCostRateText = null;
        int laborCostColor = 0;
        int subtitleViewAndroidVisibility = 0;
        int actionViewAndroidVisibility = 0;

        // Mask 0x5 means the listener changed or a full refresh is pending. If the listener is
        // null, clickListenerForwarder stays null, and the write below clears the root's listener.
        if ((dirtyFlags & 0x5L) != 0 && clickListener != null) {
                // read clickHandler != null ? clickHandler : (clickHandler = new ClickForwarder())
                ClickForwarder handler = clickHandler;
                if (handler == null) {
                    handler = new ClickForwarder();
                    clickHandler = handler;
                }
                // setListener returns the same forwarder for a non-null listener, so one object
                // serves every rebind.
                clickListenerForwarder = handler.setListener(clickListener);
        }
        // Mask 0x6 means the item changed or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.getUsage(getRoot().getContext())
                usageText = UsageTextKt.formatUsage(item, getRoot().getContext());
            boolean itemGetInputGoalLaborRate = false;
            MonthlyTotal.LaborCostRate itemGetLaborCostRate = null;
            boolean itemGetHasLaborGoal = false;
            ColorLevel itemGetLaborGoalStatus = null;
            ColorLevel itemGetLaborCostStatus = null;
            // If item is null, the defaults stand: no goal-rate input, no goal, null statuses and
            // a rate value of 0.0. As a result the action view is VISIBLE and the subtitle is
            // GONE.
            if(item != null) {
                // read item.isInputGoalLaborRate()
                itemGetInputGoalLaborRate = item.isInputGoalLaborRate();
                // read item.getLaborCostRate()
                itemGetLaborCostRate = item.getLaborCostRate();
                // read item.getHasLaborGoal()
                itemGetHasLaborGoal = item.getHasLaborGoal();
                // read item.getLaborGoalStatus()
                itemGetLaborGoalStatus = item.getLaborGoalStatus();
                // read item.getLaborCostStatus()
                itemGetLaborCostStatus = item.getLaborCostStatus();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemGetInputGoalLaborRate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(itemGetHasLaborGoal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read item.isInputGoalLaborRate() ? GONE : VISIBLE
                actionViewAndroidVisibility = ((itemGetInputGoalLaborRate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.getHasLaborGoal() ? VISIBLE : GONE
                subtitleViewAndroidVisibility = ((itemGetHasLaborGoal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ColorUtils.iconResource(item.getLaborGoalStatus())
                int laborGoalIconResource = ColorUtils.iconResource(itemGetLaborGoalStatus);
                // read ColorUtils.colorResource(item.getLaborCostStatus())
                int laborCostColorResource = ColorUtils.colorResource(itemGetLaborCostStatus);
                // read item.getLaborCostRate().getValue()
                double laborCostRateValue = itemGetLaborCostRate != null ? itemGetLaborCostRate.getValue() : 0.0;
                // Icon and color come from resources chosen by ColorUtils for the goal status and
                // the cost status.
                laborGoalIcon = getRoot().getContext().getDrawable(laborGoalIconResource);
                // ContextCompat.getColor resolves the resource to an ARGB int. The same color is
                // applied below to both titleView and valueView.
                laborCostColor = ContextCompat.getColor(getRoot().getContext(), laborCostColorResource);
                java.lang.String formattedLaborCostRate = DecimalFormatUtils.formatDouble(laborCostRateValue);
                // The rate text is a fixed string resource followed by the formatted rate. With no
                // LaborCostRate it formats 0.0.
                laborCostRateText = titleView.getResources().getString(2131953200) + formattedLaborCostRate;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // All view writes happen after every value is computed and share the 0x6 mask, so
                // a pass caused only by a listener change leaves these views untouched.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(secondIconView, laborGoalIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, laborCostRateText);
                titleView.setTextColor(laborCostColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, usageText);
                subtitleView.setVisibility(subtitleViewAndroidVisibility);
                valueView.setTextColor(laborCostColor);
                actionView.setVisibility(actionViewAndroidVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null forwarder removes any click listener from the root.
                rootLayout2.setOnClickListener(clickListenerForwarder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set.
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
                // Assigns rather than ORs, replacing the pending bits with 0x4, which covers both
                // the item and the listener groups.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Lets the root keep one OnClickListener object while the listener it forwards to changes
     * between bindings.
     */
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickForwarder setListener(android.view.View.OnClickListener l) {
            this.listener = l;
            // Returns null for a null listener, so the caller clears the view's listener instead
            // of installing a forwarder with no target.
            return (l == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings installs a forwarder only after setting a non-null listener on it,
            // so listener is set whenever this runs from that path.
            this.listener.onClick(view);
        }
    }
}
