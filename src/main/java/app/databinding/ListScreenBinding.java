/*
 * Abstract binding for a list screen with a toolbar, an Epoxy recycler view, a progress bar and a
 * bottom bar holding an action button. The screen binds a click listener and a
 * DailyReportViewModel. The getters return the stored fields directly, and the setters are
 * abstract and left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.store.report.DailyReportViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final Button mActionButton;
    public final LinearLayout mBottomBar;
    public final LinearLayout mContent;
    public final FrameLayout mFrame;
    public final EpoxyRecyclerView mList;
    protected View.OnClickListener mClickListener;
    protected DailyReportViewModel mViewModel;
    public final ProgressBar mProgress;
    public final Toolbar mToolbar;

    /**
     * Returns the last stored listener, or null if none has been assigned.
     */
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public DailyReportViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(DailyReportViewModel dailyReportViewModel);

    /**
     * content and frame come first in the argument list, and subclass constructors must pass the
     * views in this order.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, FrameLayout frame, LinearLayout bottomBar, ProgressBar progress, EpoxyRecyclerView list, Button actionButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContent = content;
        this.mFrame = frame;
        this.mBottomBar = bottomBar;
        this.mProgress = progress;
        this.mList = list;
        this.mActionButton = actionButton;
        this.mToolbar = toolbar;
    }
}
