/*
 * Abstract base for the summary_detail layout. It exposes ten views as public final fields, filled
 * through the protected constructor. It also holds four protected variable fields: a Pair view
 * model, a page index, a click listener function and a loading flag. The abstract setters are the
 * entry points for setting those variables. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.summary_detail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import jp.valnoria.R;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.jvm.functions.Function1;

public abstract class SummaryDetailBinding extends ViewDataBinding {

    /**
     * Pair is used as a raw type, so its element types are not checked here.
     */
    protected Pair mViewModel;
    protected Integer mPageIndex;
    /**
     * From Kotlin, the listener can be given as a lambda that takes the clicked View and returns
     * Unit.
     */
    protected Function1<android.view.View, kotlin.Unit> mListener;
    protected Boolean mLoading;

    protected SummaryDetailBinding(Object obj, View view, int localFieldCount,
        View root, ImageView icon, ConstraintLayout header, TextView title, ConstraintLayout container,
        LinearLayout actionRow, TextView subtitle,
        InvisibleTapAreaView tapArea, TextView amountLabel, TextView countLabel) {
        super(obj, view, localFieldCount);
        // The assignments follow a different order from the field declarations. Each field still
        // gets the parameter of the same name.
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.container = container;
        this.actionRow = actionRow;
        this.subtitle = subtitle;
        this.tapArea = tapArea;
        this.amountLabel = amountLabel;
        this.countLabel = countLabel;
    }
    public abstract void setViewModel(Pair viewModel);

    public abstract void setPageIndex(Integer pageIndex);

    public abstract void setListener(Function1<android.view.View, kotlin.Unit> listener);

    public abstract void setLoading(Boolean loading);

    public final ImageView icon;
    public final View root;
    public final ConstraintLayout header;
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView subtitle;
    /**
     * The tap area is its own view type, InvisibleTapAreaView, not a plain View.
     */
    public final InvisibleTapAreaView tapArea;
    public final LinearLayout actionRow;
    public final TextView amountLabel;
    public final TextView countLabel;

    public static SummaryDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    public static SummaryDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.summary_detail into root, attaching it only when attachToRoot is true,
        // and returns the binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.summary_detail, root, attachToRoot, component);
    }

}
