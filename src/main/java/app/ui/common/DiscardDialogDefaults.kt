package app.ui.common

import androidx.annotation.StringRes
import jp.valnoria.R

/** String resources the discard-confirmation dialog shows unless its caller passes others. */
object DiscardDialogDefaults {
    @StringRes val message: Int = R.string.dialog_title_move_to_back
    @StringRes val negativeRes: Int = R.string.dialog_negative
}
