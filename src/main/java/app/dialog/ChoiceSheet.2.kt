package app.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import app.boxing.nullIfZero
import app.databinding.IconTextBinding3
import app.databinding.ScrollLayoutBinding
import app.sheet.BottomSheetClickListener
import app.sheet.showBottomSheet
import app.ui.util.getDrawable
import app.ui.util.visibleOrInvisible
import java.util.concurrent.CancellationException

/**
 * Builds the list, shows it in a bottom sheet, and returns what the tapped option's onSelected
 * gives. It throws CancellationException when there is no Option, so a calling coroutine treats
 * this as cancellation.
 */
suspend fun Activity.showChoices(@ColorInt defaultTint: Int = Color.TRANSPARENT, block: suspend ItemListBuilder.() -> Unit): Any {
    val builder = ItemListBuilder(this).apply { block() }
    val choices = builder.items
    // A list holding only non-Option entries would have nothing to tap, so it is rejected the same
    // way as an empty one.
    if (choices.isNullOrEmpty() || choices.none { it is Selectable.Option }) {
        throw CancellationException("choice list is empty.")
    }
    return showBottomSheet {
        buildChoiceView(this@showChoices, choices, defaultTint, this)
    }.let {
        (it as Selectable.Option).onSelected()
    }
}


private fun buildChoiceView(
    activity: Activity,
    choices: ArrayList<Selectable>,
    @ColorInt defaultTint: Int,
    listener: BottomSheetClickListener,
): View {
    val binding = ScrollLayoutBinding.inflate(activity.layoutInflater).also {
        for (choice in choices) {
            when (choice) {
                is Selectable.Option -> {
                    IconTextBinding3.inflate(activity.layoutInflater, it.llChoices, true).also { iconBinding ->
                        iconBinding.label.text = choice.text
                        // Only a non-zero start gets a drawable. A non-zero end is used as the
                        // tint colour, and defaultTint is used otherwise.
                        iconBinding.icon.visibleOrInvisible(choice.start != 0)?.let { icon ->
                            val startRes = choice.start.nullIfZero()
                            var drawable = startRes?.let { getDrawable(activity, it) }
                            val tint = choice.end.nullIfZero() ?: defaultTint
                            // TRANSPARENT means "no tint", so the drawable keeps its own colours.
                            if (drawable != null && tint != Color.TRANSPARENT) {
                                drawable = DrawableCompat.wrap(drawable).also {
                                    DrawableCompat.setTint(it, tint)
                                }
                            }
                            icon.setImageDrawable(drawable)
                        }
                        // The tapped choice becomes the sheet's result, which showChoices casts to
                        // Option.
                        listener.bindClick(iconBinding.root, choice)
                    }
                }
            }
        }
    }
    return binding.root
}
