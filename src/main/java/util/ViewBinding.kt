package util

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.common.WindowUtils

/**
 * The activity's binding of the given layout: the first access inflates the layout, sets it as the
 * content view and binds its views through the binding class's static bind(View), or for a data
 * binding without one, through the data-binding mapper.
 */
inline fun <reified T : Any> ComponentActivity.viewBinding(@LayoutRes layoutRes: Int): Lazy<T> =
    lazy {
        val root = layoutInflater.inflate(layoutRes, null, false)
        setContentView(root)
        WindowUtils.applyContentInsets(root)
        val bind = T::class.java.methods.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
        (bind?.invoke(null, root) ?: DataBindingUtil.bind<ViewDataBinding>(root)) as T
    }
