/*
 * Carries two int counts and a CharSequence summary as variables but declares no views. The counts
 * start at 0 and the summary at null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextCountBinding extends ViewDataBinding {

    protected int mPrimaryCount;

    protected int mSecondaryCount;

    protected CharSequence mSummary;

    protected TextCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
