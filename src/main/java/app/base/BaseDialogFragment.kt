package app.base

import androidx.fragment.app.DialogFragment

/**
 * Common root of the app's dialog fragments.
 */
abstract class BaseDialogFragment : DialogFragment()
