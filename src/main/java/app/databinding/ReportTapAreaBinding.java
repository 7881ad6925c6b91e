/*
 * Abstract data-binding base for a report row with two text views and an InvisibleTapAreaView. It
 * holds four variables for a subclass: a DailyReport, a kotlin Pair item, a boxed Integer count
 * and a one-argument Kotlin function detail. Pair and Function1 are raw types, so their type
 * arguments go unchecked here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ReportTapAreaBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final jp.valnoria.ui.common.InvisibleTapAreaView tapArea;
    // variables
    @Nullable
    protected jp.valnoria.domain.model.dailyreport.DailyReport report;
    @Nullable
    protected kotlin.Pair item;
    @Nullable
    protected Integer count;
    @Nullable
    protected kotlin.jvm.functions.Function1 detail;

    protected ReportTapAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , jp.valnoria.ui.common.InvisibleTapAreaView tapArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.tapArea = tapArea;
    }
}
