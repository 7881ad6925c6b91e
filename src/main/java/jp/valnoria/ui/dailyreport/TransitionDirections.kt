package jp.valnoria.ui.dailyreport

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.valnoria.R

/**
 * The private constructor means this class is never created; callers use only the companion
 * factories.
 */
abstract class TransitionDirections private constructor() {
    
    /**
     * A data class, so two directions with the same three arguments compare equal.
     */
    private data class TransitionToCost(
        private val akrCode: String,
        private val date: String,
        private val isEditableNote: Boolean
    ) : NavDirections {
        
        override val actionId: Int
            get() = R.id.transitionToCost
        
        /**
         * A new Bundle is built on each read. The keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("akrCode", akrCode)
                result.putString("date", date)
                result.putBoolean("isEditableNote", isEditableNote)
                return result
            }
    }
    
    companion object {
        
        /**
         * @return a generated action instance.
         * @param akrCode Argument from navigation arguments.
         * @param date Argument from navigation arguments.
         * @param isEditableNote Argument from navigation arguments.
         */
        fun transitionToCost(
            akrCode: String,
            date: String,
            isEditableNote: Boolean
        ): NavDirections {
            return TransitionToCost(akrCode, date, isEditableNote)
        }
        
        /**
         * @return a generated action instance.
         */
        fun toDefault(): NavDirections {
            return ActionOnlyNavDirections(R.id.toDefault)
        }
    }
}
