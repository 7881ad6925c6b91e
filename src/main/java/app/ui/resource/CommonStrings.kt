package app.ui.resource

import androidx.annotation.StringRes
import jp.valnoria.R

/** String resources shared by the dialogs. */
object CommonStrings {
    @StringRes val positiveRes: Int = R.string.dialog_positive
}
