/*
 * Removes fragments from a FragmentManager, either all of them or those whose toString() contains
 * a given text, or runs an action on each child of the fragment in a container.
 */
package app.ui.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.removeAllFragments() {
    val transaction = beginTransaction()
    fragments.filterNotNull().forEach { transaction.remove(it) }
    transaction.commit()
    // Runs the queued removal now, so callers see the fragment list already emptied on return.
    executePendingTransactions()
}

//子fragment一覧から削除したいfragment名を指定
fun FragmentManager.removeFragmentsContaining(removeFragment: String) {
    val transaction = beginTransaction()
    fragments.forEach {
        // This is a substring match on toString(), so a short name can select several fragments.
        if (it.toString().contains(removeFragment)) {
            transaction.remove(it)
        }
    }
    transaction.commit()
    executePendingTransactions()
}

inline fun FragmentManager.forEachChildFragment(
    @IdRes containerResId: Int,
    crossinline action: Fragment.() -> Unit,
) {
    // If no fragment sits in the container, the chain stops and nothing runs.
    findFragmentById(containerResId)?.childFragmentManager?.fragments?.forEach(action)
}
