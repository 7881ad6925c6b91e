/*
 * Gives the report menu two navigation actions, one per option, each an action id with no
 * arguments. The private constructor means only the companion's factories are used.
 */
package jp.valnoria.ui.talraDorReport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.valnoria.R

class TalraDorReportMenuDirections private constructor() {
    companion object {
        fun firstOptionAction(): NavDirections = ActionOnlyNavDirections(R.id.first_option_action)

        fun secondOptionAction(): NavDirections = ActionOnlyNavDirections(R.id.second_option_action)
    }
}
