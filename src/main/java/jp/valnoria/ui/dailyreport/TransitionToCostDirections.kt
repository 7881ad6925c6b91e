/*
 * Builds the navigation action that carries a store code, a date string and an edit flag to the
 * cost destination. The companion factory is the only way to get the private action class. It
 * packs the three values into a Bundle under fixed keys and compares actions by value.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import jp.valnoria.R
import androidx.navigation.NavDirections

abstract class TransitionToCostDirections {
    companion object {
        fun createTransitionToCost(akrCode: String, date: String, isEditableNote: Boolean): NavDirections = TransitionToCostAction(akrCode = akrCode, date = date, isEditableNote = isEditableNote)
    }

    private class TransitionToCostAction(
        private val akrCode: String,
        private val date: String,
        private val isEditableNote: Boolean
    ) : NavDirections {
        /**
         * Fixed resource id naming the navigation action this object triggers.
         */
        override val actionId = R.id.transitionToCost

        override
        val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("akrCode", akrCode)
                result.putString("date", date)
                result.putBoolean("isEditableNote", isEditableNote)
                return result
            }

        /**
         * Two actions are equal only if all three arguments match, so repeated calls with the same
         * values compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is TransitionToCostDirections.TransitionToCostAction) {
                return false
            }

            if (akrCode != other.akrCode) return false
            if (date != other.date) return false
            if (isEditableNote != other.isEditableNote) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same three fields as equals, folding each with a multiplier of 31, so
            // equal actions always share a hash.
            var result = akrCode.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + isEditableNote.hashCode()
            return result
        }

        override fun toString(): String {
            return "TransitionToCost(akrCode=$akrCode, date=$date, isEditableNote=$isEditableNote)"
        }
    }
}
