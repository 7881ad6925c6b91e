package binding

import android.widget.TextView
import androidx.annotation.StringRes

/** Binding adapters the generated daily report bindings call for fixed texts. */
object StatusBindingAdapters {
    @JvmStatic
    fun setTextResource(view: TextView, @StringRes resId: Int) {
        view.setText(resId)
    }
}
