/*
 * Base activity that keeps an extra per-activity Bundle in a BundleHolderImpl, restores it on
 * creation and writes it into the system instance state on save. onCreate may switch on
 * edge-to-edge before the superclass runs, registers FragmentLifecycleLogger for this activity's
 * fragments and their child fragments (the true flag), and then restores the delegate's state. The
 * remaining methods wrap the Activity Result APIs and the back-press dispatcher for subclasses.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.android.ext.FragmentLifecycleLogger
import app.bundle.BundleHolder
import app.bundle.BundleHolderImpl
import app.ui.common.WindowUtils
import base.BaseComponentActivity
import javax.inject.Inject
import jp.valnoria.logging.MateLogger

abstract class BaseActivity : BaseComponentActivity(), BundleHolder {

    /** Activity内で共有されるログ用 */
    @Inject
    lateinit var mateLogger: MateLogger
    /**
     * Owns the bundle exposed through BundleHolder; the three overrides below only forward to it.
     */
    private val stateDelegate = BundleHolderImpl()
    open val isBackCallbackEnabled: Boolean = true

    override val bundle: Bundle get() = stateDelegate.bundle
    override fun restoreState(bundle: Bundle?) = stateDelegate.restoreState(bundle)
    override fun saveState(bundle: Bundle?) = stateDelegate.saveState(bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so edge-to-edge is set before the superclass onCreate;
        // subclasses turn it off by overriding isBackCallbackEnabled to false.
        if (isBackCallbackEnabled) {
            WindowUtils.enableEdgeToEdge(this)
        }
        super.onCreate(savedInstanceState)

        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentLifecycleLogger, true
        )

        // Restoring runs after super.onCreate; on a first launch savedInstanceState is null and is
        // passed to the delegate as is.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The delegate writes into the same outState the framework saves, after the superclass has
        // added its own entries.
        saveState(outState)
    }

    fun registerForResult(
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Intent> {
        // As with any registerForActivityResult call, this must happen before the activity is
        // STARTED, e.g. in a field initializer or onCreate.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            callback(it)
        }
    }

    fun registerForPermissions(
        callback: (Map<String, Boolean>) -> Unit
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            callback(it)
        }
    }

    fun addBackCallback(block: () -> Unit) {
        onBackPressedDispatcher.addCallback(WindowUtils.createBackCallback(block))
    }

    fun removeBackCallbacks() {
        onBackPressedDispatcher.onBackPressed()
    }
}
