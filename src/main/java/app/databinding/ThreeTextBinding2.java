/*
 * Abstract binding that holds three JpCenterVerticalTextView cells in a ConstraintLayout root,
 * plus protected fields for a click listener and a SummaryWithStore view model. Only the
 * constructor is defined here; it stores the root and then the first, second and third cells.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.batch.SummaryWithStore;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    public final JpCenterVerticalTextView mFirst;
    public final ConstraintLayout mRoot;
    public final JpCenterVerticalTextView mSecond;
    public final JpCenterVerticalTextView mThird;
    protected View.OnClickListener mClickListener;
    protected SummaryWithStore mViewModel;

    protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, JpCenterVerticalTextView first, JpCenterVerticalTextView second, JpCenterVerticalTextView third) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mFirst = first;
        this.mSecond = second;
        this.mThird = third;
    }
}
