/*
 * Builds navigation actions for the report screens. categoryToMenu packs the category id and name
 * into the action's arguments, and defaultMenuAction carries no arguments. The constructor is
 * private, so instances come only from the Factory functions.
 */
package jp.valnoria.ui.talraDorReport

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.valnoria.R

class CategoryToMenuDirections private constructor() {
    private data class CategoryToMenu(
        val categoryId: String?,
        val categoryName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.categoryToMenu

        /**
         * A new Bundle is built on each read, and null values are stored as null under their keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                return result
            }
    }

    companion object Factory {
        fun defaultMenuAction(): NavDirections = ActionOnlyNavDirections(R.id.defaultMenu)

        fun categoryToMenu(categoryId: String?, categoryName: String?): NavDirections =
            CategoryToMenu(categoryId, categoryName)
    }
}
