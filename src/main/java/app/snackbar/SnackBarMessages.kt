package app.snackbar

import jp.valnoria.R

/**
 * Message ids that view models hand to SnackBarDelegate.showSnackBar.
 */
object SnackBarMessages {
    /** Sending a report (the assigned store setting) failed. */
    val DAILY_REPORT: Int get() = R.string.daily_report_edit_post_error
}
