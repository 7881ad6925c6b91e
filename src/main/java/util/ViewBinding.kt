package util

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import app.ui.common.WindowUtils

/**
 * The activity's binding of the given layout: the first access inflates the layout, sets it as the
 * content view and binds its views through the binding class's static bind(View).
 */
inline fun <reified T : Any> ComponentActivity.viewBinding(@LayoutRes layoutRes: Int): Lazy<T> =
    lazy {
        val root = layoutInflater.inflate(layoutRes, null, false)
        setContentView(root)
        WindowUtils.applyContentInsets(root)
        T::class.java.getMethod("bind", View::class.java).invoke(null, root) as T
    }
