/*
 * Abstract data binding exposing one ProgressBar, with a protected viewModel variable typed as a
 * Kotlin no-argument function returning Unit for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class ProgressBinding2 extends ViewDataBinding {
    public final ProgressBar progressBar;
    protected Function0<kotlin.Unit> viewModel;

    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
