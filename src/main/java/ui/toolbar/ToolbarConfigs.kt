/*
 * Supplies argument-free navigation directions to a toolbar with a back button and no title.
 */
package ui.toolbar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.valnoria.R

abstract class ToolbarConfigs {
    companion object {
        fun getToolbarConfig():NavDirections{
            return ActionOnlyNavDirections(R.id.default_toolbar_no_title_with_back)
        }
    }
}
