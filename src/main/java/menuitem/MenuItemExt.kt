package menuitem

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.StringRes

/**
 * Enables or disables a text menu item. A text-only action item does not grey out by itself when
 * disabled, so the title is re-set with a grey colour while disabled.
 */
fun MenuItem.setEnabledFix(context: Context, @StringRes titleRes: Int, enabled: Boolean) {
    isEnabled = enabled
    val title = SpannableString(context.getString(titleRes))
    if (!enabled) {
        title.setSpan(ForegroundColorSpan(Color.GRAY), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setTitle(title)
}
