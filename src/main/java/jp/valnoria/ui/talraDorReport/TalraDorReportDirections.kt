/*
 * Builds the store-list navigation action, which carries no arguments; the private constructor
 * leaves only the companion factory usable.
 */
package jp.valnoria.ui.talraDorReport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.valnoria.R

class TalraDorReportDirections private constructor() {
    companion object {
        fun storeListAction(): NavDirections = ActionOnlyNavDirections(R.id.store_list_action)
    }
}
