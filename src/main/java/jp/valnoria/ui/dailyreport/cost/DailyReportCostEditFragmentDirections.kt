package jp.valnoria.ui.dailyreport.cost

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.DirectNoteData

/**
 * Opens note input from the cost screen without a loaded note status; the note screen loads it
 * from the store and date in "directNoteData".
 */
object DailyReportCostEditFragmentDirections {
    fun formToNoteInputAction(akrCode: String, businessDate: String, editable: Boolean): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.transition_to_note
            override val arguments = bundleOf("directNoteData" to DirectNoteData(businessDate, akrCode), "isEditableNote" to editable)
        }
}
