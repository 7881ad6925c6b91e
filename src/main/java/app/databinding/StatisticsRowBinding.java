package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

/**
 * Statistics row binding. The title, value, sub-value and footer are all JpCenterVerticalTextView.
 */
public abstract class StatisticsRowBinding extends ViewDataBinding {

    @NonNull
    public final JpCenterVerticalTextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final JpCenterVerticalTextView valueView;

    @NonNull
    public final JpCenterVerticalTextView subValueView;

    @NonNull
    public final JpCenterVerticalTextView footerView;

    /**
     * Three of the text-view parameters share one type, so a swapped argument compiles silently.
     */
    protected StatisticsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JpCenterVerticalTextView titleView
        , ConstraintLayout contentLayout
        , JpCenterVerticalTextView valueView
        , JpCenterVerticalTextView subValueView
        , JpCenterVerticalTextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.subValueView = subValueView;
        this.footerView = footerView;
    }
}
