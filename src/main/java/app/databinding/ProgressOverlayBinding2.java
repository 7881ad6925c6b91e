/*
 * Holds three ConstraintLayouts, a progress bar and two side panels, plus five protected variable
 * fields. Only a subclass can write those fields, since this class declares no setters or getters
 * for them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import app.model.RealTimeStoreStatus2;
import app.status.ViewType;
import kotlin.jvm.functions.Function1;

public abstract class ProgressOverlayBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    protected RealTimeStoreStatus2 pageViewModel;

    protected ViewType navigationHandler;

    /**
     * Boxed, so it can be null before a subclass sets it.
     */
    protected Integer retryCount;

    /**
     * A raw Pair with no type arguments, so any reader must cast both of its values.
     */
    protected Pair progressState;

    /**
     * A Kotlin function from a View to Unit; Java code calls it through invoke and ignores the
     * Unit result.
     */
    protected Function1<android.view.View, kotlin.Unit> errorState;

    protected ProgressOverlayBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , ProgressBar progressBar
        , LinearLayout leftPanel
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
