package app.android.ext

import timber.log.Timber as a_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.m_2
import androidx.lifecycle.t_2

// Searches the fragments and, depth-first, their child fragments for the first one of the given class.
fun List<Fragment>.findFragment(clazz: Class<*>): Any? {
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
        val children = fragment.M().C0()
        (children.findFragment(clazz))?.let { return it }
    }
    return null
}

fun Fragment.viewLifecycleOwnerOrNull(): m_2? {
    return try {
        // Any throwable yields null after being handed to a_2.a.c.
        t_2.a(u0())
    } catch (ex: Throwable) {
        a_2.a.c(ex)
        null
    }
}
