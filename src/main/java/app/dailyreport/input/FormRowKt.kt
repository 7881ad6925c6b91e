/*
 * Builds one form row inside this layout and returns a callback that updates the row's value text.
 * The layout is cleared, then the row is inflated only in the branch reached through
 * showIf(visible). The returned callback stays a no-op unless that branch runs and a value is
 * given.
 */
package app.dailyreport.input

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.databinding.TapAreaBinding4
import app.format.formatGrouped
import app.ui.util.showIf

// region 関数

fun LinearLayout.addFormRow(
    visible: Boolean,
    @StringRes titleResId: Int,
    onClick: ((View) -> Unit)? = null,
    value: Long? = null,
    prefix: String? = null,
    suffix: String? = null
): (Long) -> Unit {
    // Default result, so callers can always invoke what is returned.
    var onChange: (Long) -> Unit = { /* NOP */ }
    // Clearing first makes repeated calls replace the row instead of stacking rows.
    removeAllViews()

    showIf(visible)?.apply {
        val binding = TapAreaBinding4.inflate(LayoutInflater.from(context), this, true)

        binding.titleText.setText(context.getString(titleResId))
        binding.tapArea.showIf(onClick != null)
        // アイコンのドローアブルと表示サイズ
        binding.iconRes = 2131165842
        binding.iconSize = 16 to 16
        binding.onTap = { view -> onClick?.invoke(view) }
        binding.valueText.showIf(value != null)
        binding.unitText.showIf(value != null)
        if (value != null) {
            // Prefix wins when both prefix and suffix are set; with neither, the number is shown
            // ungrouped.
            onChange = { v ->
                binding.valueText.text = when {
                    prefix != null -> prefix + formatGrouped(v)
                    suffix != null -> formatGrouped(v) + suffix
                    else -> v.toString()
                }
            }
            // Shows the initial value at once; later calls rewrite the same text view.
            onChange(value)
        }
    }
    return onChange
}

// endregion
