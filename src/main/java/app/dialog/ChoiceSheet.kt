package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import app.coroutines.resumeSafely
import app.databinding.ChoiceItemBinding
import app.databinding.ChoiceSheetBinding
import app.dialog.Choice.DateRangeChoice
import app.picker.date.createDateRangePicker
import app.sheet.BottomSheetClickListener
import app.sheet.showBottomSheet
import app.time.DateRange
import app.boxing.dismissSafely
import app.ui.util.setTextOrHide
import app.view.dpToPxRounded
import java.time.LocalDate
import java.util.concurrent.CancellationException

/**
 * Suspends until a row resolves it with value paired with a DateRange. The close button cancels
 * it.
 */
suspend fun showChoiceSheet(
    activity: FragmentActivity,
    onSelected: ((Any?) -> Unit)?,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    block: suspend ChoiceListBuilder.() -> Unit,
): Any {
    val builder = ChoiceListBuilder(activity)
    // Runs before any view exists, so the block may suspend while it gathers choices.
    block(builder)

    val list = builder.items
    // An empty sheet is never shown. The throw reaches callers as a cancelled coroutine.
    if (list.isEmpty() || list.none { it.isEnabled }) {
        throw CancellationException("choice list is empty.")
    }

    return showBottomSheet(
        activity,
        canCancel = true,
        expandPrior = 3,
    ) {
        createChoiceView(activity, list, onSelected, onCancel, onDismiss, this)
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
    binding.button.setOnClickListener { onCloseClicked(sheet, it) }

    val linearLayout = binding.llChoices
    list.forEachIndexed { index, choice ->
        val item = ChoiceItemBinding.inflate(activity.layoutInflater, linearLayout, true)

        item.root.updateLayoutParams<LinearLayout.LayoutParams> {
            // The first row sits 16dp below the header. Later rows are 8dp apart.
            val margin = if (index == 0) 16f else 8f
            topMargin = item.root.context.dpToPxRounded(margin)
        }

        item.tvText1.setTextOrHide(choice.title)
        item.tvText2.setTextOrHide(choice.subtitle)

        when (choice) {
            is Choice.RangeChoice -> {
                sheet.bindClick(item.root, choice.getValue() to choice.getRange())
            }

            is Choice.DateRangeChoice -> {
                // These rows do not resolve the sheet on tap. A result is delivered only once a
                // range is picked.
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
    // Fires on the row tap, before the picker and whether or not a range is then chosen.
    onSelected?.invoke(choice.getValue())

    val initialStart = choice.getInitialRange().start
    val initialEnd = choice.getInitialRange().end
    val limitStart = choice.getLimitRange().start
    val limitEnd = choice.getLimitRange().end
    val child = createDateRangePicker(
        initialStart,
        initialEnd,
        limitStart,
        limitEnd,
    ) { start: LocalDate, end: LocalDate ->
        onDateRangeSelected(choice, sheet, start, end)
    }
    // These handlers only invoke onDismiss and onCancel. The sheet stays open and keeps waiting.
    child.I2 { dialog ->
        onDialogDismissed(onDismiss, dialog)
    }
    child.J2 { w ->
        onCancelClicked(onCancel, w)
    }
    child.C2(activity.supportFragmentManager, "localDateRangeDialogDateRange")
}

private fun onDateRangeSelected(
    choice: DateRangeChoice,
    sheet: BottomSheetClickListener,
    start: LocalDate,
    end: LocalDate
) {
    val result = (choice.getValue() to DateRange(start, end))
    // Skips the resume if the sheet was already resolved or cancelled.
    if (sheet.cont.isActive) {
        sheet.cont.resumeSafely(result)
    }
    dismissSafely(sheet.dialog)
}

private fun onDialogDismissed(
    onDismiss: (() -> Unit)?,
    dialog: DialogInterface
) {
    onDismiss?.invoke()
}

private fun onCancelClicked(
    onCancel: (() -> Unit)?,
    w: View
) {
    onCancel?.invoke()
}

private fun onCloseClicked(sheet: BottomSheetClickListener, view: View) {
    // Cancels the suspended call instead of returning a value.
    sheet.cont.cancel()
}
