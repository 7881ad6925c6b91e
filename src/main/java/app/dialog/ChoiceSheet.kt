/*
 * Shows lists of choices in a bottom sheet and suspends until one is picked. showChoiceSheet fills
 * a ChoiceListBuilder, and createChoiceView then inflates one row per Choice. Range rows are bound
 * straight to the sheet through bindClick. Date range rows open a date range picker, and the
 * picked dates resume the sheet's continuation with the choice's value and a DateRange.
 * showChoices follows the same shape with an ItemListBuilder, draws an optional tinted icon per
 * option and calls onSelected on the returned option. Both throw CancellationException before any
 * sheet is shown when nothing can be chosen.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import app.launch.resumeValue
import app.databinding.ChoiceItemBinding
import app.databinding.ChoiceSheetBinding
import app.dialog.Choice.DateRangeChoice
import app.picker.date.createDateRangePicker
import app.sheet.BottomSheetClickListener
import app.sheet.showBottomSheet
import app.datefilter.DateRange
import app.boxing.dismissSafely
import app.ui.util.setTextOrHide
import app.android.ext.dpToPxRounded
import java.time.LocalDate
import java.util.concurrent.CancellationException
import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import app.boxing.nullIfZero
import app.databinding.IconTextBinding3
import app.databinding.ScrollLayoutBinding
import app.ui.util.getDrawable
import app.ui.util.visibleOrInvisible

suspend fun showChoiceSheet(
    activity: FragmentActivity,
    onTap: ((Any?) -> Unit)?,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    block: suspend ChoiceListBuilder.() -> Unit,
): Any? {
    // The builder block runs to completion before any view is inflated, so every item is known
    // when the sheet is laid out.
    val builder = ChoiceListBuilder(activity)
    block(builder)

    val list = builder.items
    // An empty list, or one where every item has isEnabled false, ends the call with
    // CancellationException instead of showing a sheet with nothing to tap.
    if (list.isEmpty() || list.none { it.isEnabled }) {
        throw CancellationException("choice list is empty.")
    }

    return activity.showBottomSheet(
        canCancel = true,
        expandPrior = 3,
    ) {
        // onTap, onCancel and onDismiss are only used by date range rows; range rows never call
        // them.
        createChoiceView(activity, list, onTap, onCancel, onDismiss, this)
    }
}

private fun createChoiceView(
    activity: FragmentActivity,
    list: ArrayList<Choice>,
    onSelected: ((Any?) -> Unit)?,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    sheet: BottomSheetClickListener,
): View {
    val binding = ChoiceSheetBinding.inflate(activity.layoutInflater)
    // The close button cancels the sheet's continuation instead of resuming it with a value.
    binding.button.setOnClickListener { onCloseClicked(sheet, it) }

    val linearLayout = binding.llChoices
    list.forEachIndexed { index, choice ->
        val item = ChoiceItemBinding.inflate(activity.layoutInflater, linearLayout, true)

        item.root.updateLayoutParams<LinearLayout.LayoutParams> {
            // The first row sits 16dp below the top of the list and each later row 8dp below the
            // previous one.
            val margin = if (index == 0) 16f else 8f
            topMargin = item.root.context.dpToPxRounded(margin)
        }

        item.tvText1.setTextOrHide(choice.title)
        item.tvText2.setTextOrHide(choice.subtitle)

        when (choice) {
            is Choice.RangeChoice -> {
                // The bound value is a Pair of the choice's value and its range, built once when
                // the row is created.
                sheet.bindClick(item.root, choice.getValue() to choice.getRange())
            }

            is Choice.DateRangeChoice -> {
                item.root.setOnClickListener { view ->
                    onChoiceClicked(
                        onSelected, choice, activity, sheet, onCancel, onDismiss, view
                    )
                }
            }
        }
    }

    return binding.root
}

private fun onChoiceClicked(
    onSelected: ((Any?) -> Unit)?,
    choice: DateRangeChoice,
    activity: FragmentActivity,
    sheet: BottomSheetClickListener,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    view: View
) {
    // onSelected fires on the tap itself, before the picker is shown, so it runs even if the
    // picker is then cancelled.
    onSelected?.invoke(choice.getValue())

    val initialStart = choice.getInitialRange().startDate
    val initialEnd = choice.getInitialRange().endDate
    val limitStart = choice.getLimitRange().startDate
    val limitEnd = choice.getLimitRange().endDate
    // The picker opens on the choice's initial range and is limited to its limit range.
    val child = createDateRangePicker(
        initialStart,
        initialEnd,
        limitStart,
        limitEnd,
    ) { start: LocalDate, end: LocalDate ->
        onDateRangeSelected(choice, sheet, start, end)
    }
    child.addOnDismissListener { dialog ->
        onDialogDismissed(onDismiss, dialog)
    }
    child.addOnNegativeButtonClickListener { w ->
        onCancelClicked(onCancel, w)
    }
    // This function neither resumes nor dismisses the sheet; that happens only in
    // onDateRangeSelected once dates are picked.
    child.show(activity.supportFragmentManager, "localDateRangeDialogDateRange")
}

private fun onDateRangeSelected(
    choice: DateRangeChoice,
    sheet: BottomSheetClickListener,
    start: LocalDate,
    end: LocalDate
) {
    val result = (choice.getValue() to DateRange(start, end))
    // The isActive check skips resuming when the continuation has already been cancelled or
    // completed, for example by the close button; the sheet dialog is dismissed either way.
    if (sheet.cont.isActive) {
        sheet.cont.resumeValue(result)
    }
    sheet.dialog.dismissSafely()
}

private fun onDialogDismissed(
    onDismiss: (() -> Unit)?,
    dialog: DialogInterface
) {
    // onDismiss is tied to the picker's dismissal, not to the sheet's.
    onDismiss?.invoke()
}

private fun onCancelClicked(
    onCancel: (() -> Unit)?,
    w: View
) {
    // Cancelling the picker only reports to onCancel; the sheet's continuation is left untouched.
    onCancel?.invoke()
}

private fun onCloseClicked(sheet: BottomSheetClickListener, view: View) {
    sheet.cont.cancel()
}

suspend fun Activity.showChoices(@ColorInt defaultTint: Int = Color.TRANSPARENT, block: suspend ItemListBuilder.() -> Unit): Any? {
    val builder = ItemListBuilder(this).apply { block() }
    val choices = builder.getItems()
    // A null or empty list ends the call with CancellationException before any sheet is shown.
    if (choices.isNullOrEmpty() || choices.none { it is Selectable.Option }) {
        throw CancellationException("choice list is empty.")
    }
    // The sheet's result is cast to Selectable.Option, the type bound on each row below, and
    // whatever its onSelected returns becomes the result of showChoices.
    return showBottomSheet {
        buildChoiceView(this@showChoices, choices, defaultTint, this)
    }.let {
        (it as Selectable.Option).onSelected()
    }
}


private fun buildChoiceView(
    activity: Activity,
    choices: ArrayList<Selectable.Option>,
    @ColorInt defaultTint: Int,
    listener: BottomSheetClickListener,
): View {
    val binding = ScrollLayoutBinding.inflate(activity.layoutInflater).also {
        for (choice in choices) {
            when (choice) {
                is Selectable.Option -> {
                    IconTextBinding3.inflate(activity.layoutInflater, it.contentLayout, true).also { iconBinding ->
                        iconBinding.label.text = choice.text
                        // The icon's visibility follows whether start is nonzero, and the block
                        // sets up the icon only when visibleOrInvisible returns it.
                        iconBinding.icon.visibleOrInvisible(choice.start != 0)?.let { icon ->
                            val startRes = choice.start.nullIfZero()
                            var drawable = startRes?.let { getDrawable(activity, it) }
                            // A nonzero end is used as the tint, otherwise defaultTint; with end 0
                            // and the default TRANSPARENT, the drawable is shown untinted.
                            val tint = choice.end.nullIfZero() ?: defaultTint
                            if (drawable != null && tint != Color.TRANSPARENT) {
                                drawable = DrawableCompat.wrap(drawable).also {
                                    DrawableCompat.setTint(it, tint)
                                }
                            }
                            icon.setImageDrawable(drawable)
                        }
                        // Each row is bound with its own option, which is what the cast in
                        // showChoices expects back.
                        listener.bindClick(iconBinding.root, choice)
                    }
                }
            }
        }
    }
    return binding.root
}
