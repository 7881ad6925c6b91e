/*
 * Fragment counterpart of BaseActivity: the same BundleHolderImpl-backed bundle is restored in
 * onCreate after the superclass call and written into outState in onSaveInstanceState. It also
 * wraps registerForActivityResult and offers a null-returning and a throwing accessor for the
 * parent FragmentManager. Both accessors check isAdded first, because reading
 * parentFragmentManager on a fragment that is not associated with a manager throws.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.bundle.BundleHolder
import app.bundle.BundleHolderImpl
import base.BaseComponentFragment
import jp.valnoria.logging.MateLogger
import javax.inject.Inject

abstract class BaseFragment : BaseComponentFragment(), BundleHolder {

    /** 各Activity内で共有されるログ用 */
    @Inject lateinit var mateLogger: MateLogger
    private val stateDelegate = BundleHolderImpl()

    override val bundle: Bundle get() = stateDelegate.bundle
    override fun restoreState(bundle: Bundle?) = stateDelegate.restoreState(bundle)
    override fun saveState(bundle: Bundle?) = stateDelegate.saveState(bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveState(outState)
    }

    fun registerForResult(
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Intent> {
        // Registration must happen while the fragment is being created, i.e. in initialization,
        // onAttach or onCreate, or the AndroidX call throws.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            callback(it)
        }
    }

    /**
     * isAdded が false (まだ attach されていない/離脱済み) なら null を返します。
     */
    fun getParentFragmentManagerOrNull(): FragmentManager? {
        // parentFragmentManager is only read when isAdded is true, so callers can test for null
        // instead of catching an exception.
        return if(isAdded) parentFragmentManager
        else null
    }

    /**
     * 親のFragmentManagerを取得します。Fragmentがアタッチされている必要があります。
     */
    fun requireParentFragmentManager(): FragmentManager {
        // Throws IllegalStateException through error() when the fragment is not added; code that
        // may run after detach should use the OrNull variant.
        val parentFragmentManager = getParentFragmentManagerOrNull()
            ?: error("parentFragmentManager is null. (not attached?)")

        return parentFragmentManager
    }
}
