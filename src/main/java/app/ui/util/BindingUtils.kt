/*
 * Lazily inflates an activity's data binding: the first read of the delegate sets the layout as
 * the activity's content and flushes pending bindings before returning the binding.
 */
package app.ui.util

import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.common.WindowUtils

fun <T : ViewDataBinding> ComponentActivity.lazyBinding(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = true,
): Lazy<T> = lazy { inflateBinding<T>(layoutRes, attachToRoot) }

private fun <T : ViewDataBinding> ComponentActivity.inflateBinding(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean,
): T =
    DataBindingUtil.setContentView<T>(this, layoutRes)
        .apply {
            executePendingBindings()
            // attachToRoot only decides whether insets are applied to root; the layout is set as
            // content either way.
            if (attachToRoot) {
                WindowUtils.applyContentInsets(root)
            }
        }
