package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.common.InvisibleTapAreaView;

/**
 * Base of the regi-check discount row (view_holder_epoxy_daily_report_item_regi_check_discount):
 * a label, a row of values and the tap area; the variables are kept for the concrete binding.
 */
public abstract class SummaryBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout valueRow;

    @NonNull
    public final InvisibleTapAreaView tapArea;

    protected DailyReport mReport;

    protected kotlin.Pair mListener;

    protected Integer mPosition;

    protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mState;

    protected SummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, LinearLayout valueRow, InvisibleTapAreaView tapArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueRow = valueRow;
        this.tapArea = tapArea;
    }
}
