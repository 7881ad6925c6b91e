/*
 * Fills the reservation summary row from the day's reservation detail and the section's state.
 * Both setters store their value and set the same dirty bit. executeBindings ignores which bit was
 * set and recomputes every view from the two fields on every pass. It first decides whether totals
 * can be shown. If so, it formats three count pairs into the totals texts and shows that block; if
 * not, it clears them, hides the block and shows one state message instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_holder_epoxy_realtime_reservation_summary, constructed by the mapper: with a SUCCESS
 * section and the day's detail, the totals (slot 2: all, waiting and waiting-check reservations as
 * sets and persons, slots 3 to 5); otherwise the state's message (slot 1): the store does not use
 * reservations (NOT_ACTIVE) or there is nothing to show (UN_AVAILABLE, or no detail).
 */
public class ViewHolderEpoxyRealtimeReservationSummaryBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView stateText;
    @NonNull
    private final android.widget.LinearLayout totalsLayout;
    @NonNull
    private final android.widget.TextView totalText;
    @NonNull
    private final android.widget.TextView waitText;
    @NonNull
    private final android.widget.TextView waitCheckText;

    /**
     * Collects six tagged views in tag order 0 to 5: the root, the state text, the totals block
     * and its three texts.
     */
    public ViewHolderEpoxyRealtimeReservationSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHolderEpoxyRealtimeReservationSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateText = (android.widget.TextView) bindings[1];
        this.stateText.setTag(null);
        this.totalsLayout = (android.widget.LinearLayout) bindings[2];
        this.totalsLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[3];
        this.totalText.setTag(null);
        this.waitText = (android.widget.TextView) bindings[4];
        this.waitText.setTag(null);
        this.waitCheckText = (android.widget.TextView) bindings[5];
        this.waitCheckText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHolderEpoxyRealtimeReservationSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewHolderEpoxyRealtimeReservationSummaryBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_realtime_reservation_summary, root, attachToRoot, null);
    }
    @NonNull
    public static ViewHolderEpoxyRealtimeReservationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 91: the day's reservations, 155: the section's state.
        if (91 == variableId) {
            reserveDetail = (app.realtime.RealtimeReserveDetail) variable;
        } else if (155 == variableId) {
            viewType = (app.status.ViewType) variable;
        } else {
            return false;
        }
        // Both ids set bit 0x1 and neither sends a property-change notice. A value of the wrong
        // type fails its cast.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared and never tested, so each pass rebuilds every view from
        // reserveDetail and viewType.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The field is read once into a local so that the null check and the format calls use the
        // same reference.
        app.realtime.RealtimeReserveDetail detail = reserveDetail;
        android.content.res.Resources res = getRoot().getResources();
        // Both conditions must hold. SUCCESS with a null detail, as happens before id 91 is set,
        // still falls through to the state message.
        boolean showTotals = viewType == app.status.ViewType.SUCCESS && detail != null;
        String total = null;
        String wait = null;
        String waitCheck = null;
        if (showTotals) {
            // The detail's own helpers format its counts; the waiting-check counts, which have none,
            // take the grouping those helpers use.
            total = res.getString(R.string.realtime_reservation_summary_value, detail.formatTotalReserveSetNum(), detail.formatTotalReservePersonNum());
            // Each pair fills the same format string with a set count first and a person count
            // second.
            wait = res.getString(R.string.realtime_reservation_summary_value, detail.formatWaitReserveSetNum(), detail.formatWaitReservePersonNum());
            waitCheck = res.getString(R.string.realtime_reservation_summary_value,
                    app.format.MoneyFormatter.formatGrouped(detail.getWaitCheckReserveSetNum()),
                    app.format.MoneyFormatter.formatGrouped(detail.getWaitCheckReservePersonNum()));
        }
        // When totals are hidden these texts are set to null, so figures from an earlier detail do
        // not stay in the views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, total);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(waitText, wait);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(waitCheckText, waitCheck);
        totalsLayout.setVisibility(showTotals ? View.VISIBLE : View.GONE);
        // NOT_ACTIVE picks its own message. Every other case without totals, including a null
        // type, shows the unavailable text; for example, SUCCESS with no detail gives the
        // unavailable text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(stateText, showTotals ? null
                : res.getString(viewType == app.status.ViewType.NOT_ACTIVE
                        ? R.string.realtime_reservation_summary_not_active
                        : R.string.realtime_reservation_summary_unavailable));
        // The state text is always toggled opposite to the totals block, so exactly one of them is
        // visible after each pass.
        stateText.setVisibility(showTotals ? View.GONE : View.VISIBLE);
    }
    /**
     * Both fields start null, and with both null the row shows the unavailable message.
     */
    private app.realtime.RealtimeReserveDetail reserveDetail;
    private app.status.ViewType viewType;
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            // This is the same bit the setters use. That is enough because executeBindings never
            // checks which bit is set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
