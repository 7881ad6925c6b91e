package app.ui.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Replaces any existing arguments rather than merging. Call this before the fragment is added.
 */
inline fun Fragment.putArguments(block: Bundle.() -> Unit): Fragment {
    val args = Bundle().apply(block)
    arguments = args
    return this
}

/**
 * Returns null if the page has not been created yet or has been removed.
 */
fun Fragment.findPageFragment(pagerAdapter: FragmentStateAdapter, position: Int): Fragment? {
    // Pages are tagged "f" + item id in the child fragment manager
    val tag = "f" + pagerAdapter.getItemId(position)
    return childFragmentManager.findFragmentByTag(tag)
}

/**
 * Like putArguments, but keeps the fragment's own type for the caller.
 */
inline fun <T : Fragment> T.applyArguments(block: Bundle.() -> Unit): T {
    arguments = Bundle().apply(block)
    return this
}

@JvmName("applyArgumentsTo")
inline fun <T : Fragment> applyArguments(fragment: T, block: Bundle.() -> Unit): T =
    fragment.applyArguments(block)
