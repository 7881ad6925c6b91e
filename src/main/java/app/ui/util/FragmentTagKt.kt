/*
 * Shows a DialogFragment by adding it under the given tag in a new transaction; commit() schedules
 * the add rather than running it at once.
 */
package app.ui.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.addFragmentByTag(
    fm: FragmentManager,
    tag: String
) {
    fm.beginTransaction()
        .add(this, tag)
        .commit()
}
