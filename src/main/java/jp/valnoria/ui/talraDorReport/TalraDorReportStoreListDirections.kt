/*
 * Builds the action from the store list to the setting top screen. The action carries the store's
 * code and name as Bundle arguments. Only the companion factory is exposed, and the data class
 * stays private.
 */
package jp.valnoria.ui.talraDorReport

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.valnoria.R

class TalraDorReportStoreListDirections private constructor() {

    private data class StoreListToTop(
        val akrCode: String,
        val storeName: String,
    ) : NavDirections {
        override val actionId: Int = R.id.store_list_to_top
        /**
         * A new Bundle is built on each read. The receiving destination must read these same two
         * string keys.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("akrCode", this.akrCode)
                bundle.putString("storeName", this.storeName)
                return bundle
            }
    }

    companion object {
        fun storeListToTopAction(akrCode: String, storeName: String): NavDirections =
            StoreListToTop(akrCode, storeName)
    }
}
