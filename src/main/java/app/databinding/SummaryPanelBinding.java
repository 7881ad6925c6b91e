package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with three panels, five included item bindings and two stat bindings. It declares no
 * variables and no inflate helpers.
 */
public abstract class SummaryPanelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout middlePanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LabelPairBinding itemOne;

    @NonNull
    public final ImageCaptionBinding itemTwo;

    @NonNull
    public final LabelPairBinding itemThree;

    @NonNull
    public final LabelPairBinding itemFour;

    @NonNull
    public final LabelPairBinding itemFive;

    @NonNull
    public final SummaryBinding5 statOne;

    @NonNull
    public final SummaryBinding5 statTwo;

    /**
     * A subclass must pass its views in exactly this parameter order. Swapped arguments of the
     * same type compile but bind the wrong views.
     */
    protected SummaryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topPanel
        , LinearLayout middlePanel
        , LinearLayout bottomPanel
        , LabelPairBinding itemOne
        , ImageCaptionBinding itemTwo
        , LabelPairBinding itemThree
        , LabelPairBinding itemFour
        , LabelPairBinding itemFive
        , SummaryBinding5 statOne
        , SummaryBinding5 statTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.statOne = statOne;
        this.statTwo = statTwo;
    }
}
