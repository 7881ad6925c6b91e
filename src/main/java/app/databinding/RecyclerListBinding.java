/*
 * Abstract data binding for a screen with a toolbar, an Epoxy recycler view, an emptyText view and
 * a loading area, where a subclass implements setPresenter for the SummaryViewModel it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.factory.SummaryViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView emptyText;
    protected SummaryViewModel presenter;
    /**
     * Despite its name, progressBar is a FrameLayout; the ProgressBar widget itself is spinner.
     */
    public final FrameLayout progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final ProgressBar spinner;
    public final Toolbar toolbar;

    public abstract void setPresenter(SummaryViewModel summaryViewModel);

    /**
     * Parameter order differs from field order: progressBar, contentLayout, spinner, recyclerView,
     * toolbar, emptyText.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout progressBar, LinearLayout contentLayout, ProgressBar spinner, EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
