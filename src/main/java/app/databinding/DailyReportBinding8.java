/*
 * Abstract binding that holds a title, a subtitle and an invisible tap area for a daily report
 * row. It also has protected fields for the report, a count, a Pair listener and a view callback.
 * Its constructor only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.common.InvisibleTapAreaView;

public abstract class DailyReportBinding8 extends ViewDataBinding {
    public final TextView mSubtitle;
    public final InvisibleTapAreaView mTapArea;
    public final TextView mTitle;
    protected Integer mCount;
    protected Pair mListener;
    protected DailyReport mReport;
    protected Function1<android.view.View, kotlin.Unit> mState;

    protected DailyReportBinding8(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, InvisibleTapAreaView tapArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mTapArea = tapArea;
    }
}
