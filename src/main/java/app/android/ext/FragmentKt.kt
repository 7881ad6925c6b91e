package app.android.ext

import timber.log.Timber
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

// Searches the fragments and, depth-first, their child fragments for the first one of the given class.
fun <T> List<Fragment>.findFragment(clazz: Class<T>): T? {
    for (fragment in this) {
        try {
            // cast throws for non-instances; that is swallowed and the search goes on.
            val casted = clazz.cast(fragment)
            if (casted != null) {
                return casted
            }
        } catch (e: Throwable) {
            // not an instance of clazz
        }
        // Children are searched before the next sibling.
        val children = fragment.childFragmentManager.fragments
        (children.findFragment(clazz))?.let { return it }
    }
    return null
}

fun Fragment.viewLifecycleOwnerOrNull(): LifecycleOwner? {
    return try {
        // Any throwable yields null after being logged.
        viewLifecycleOwner
    } catch (ex: Throwable) {
        Timber.e(ex)
        null
    }
}
