/*
 * Base binding for a calendar flexbox layout fed by four variables: an index, a Navigator, a
 * SummaryTabType and a MonthlySummary.Summary. Each is stored in a protected field by an abstract
 * setter that a subclass implements. inflate builds the concrete binding by passing a fixed layout
 * id to ViewDataBinding.inflateInternal and casting the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.deeplink2.Navigator;
import app.model.MonthlySummary;
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailCalendarFlexboxLayout;
import jp.valnoria.ui.storesummarydetail.SummaryTabType;

public abstract class StoreSummaryDetailBinding extends ViewDataBinding {


    public final StoreSummaryDetailCalendarFlexboxLayout calendarLayout;

    protected Integer index;
    protected Navigator calendar;
    protected SummaryTabType detail;
    protected MonthlySummary.Summary summary;

    protected StoreSummaryDetailBinding(Object bindingComponent, View root, int localFieldCount, StoreSummaryDetailCalendarFlexboxLayout calendarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.calendarLayout = calendarLayout;
    }

    public abstract void setIndex(Integer index);

    public abstract void setCalendar(Navigator calendar);

    public abstract void setDetail(SummaryTabType detail);

    public abstract void setSummary(MonthlySummary.Summary summary);

    public static StoreSummaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StoreSummaryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast throws ClassCastException if the binding created for that id is not a subclass
        // of this type.
        return (StoreSummaryDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493190, root, attachToRoot, component);
    }
}
