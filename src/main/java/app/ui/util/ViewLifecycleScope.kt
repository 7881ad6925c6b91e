package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The coroutine scope of the fragment's view lifecycle, or null while the fragment has no view
 * (before onCreateView or after onDestroyView), so work started from it ends with the view.
 */
fun Fragment.viewLifecycleScopeOrNull(): LifecycleCoroutineScope? =
    viewLifecycleOwnerLiveData.value?.lifecycleScope
