package base

import androidx.fragment.app.Fragment

/**
 * Common root of the app's fragments.
 */
abstract class BaseComponentFragment : Fragment()
