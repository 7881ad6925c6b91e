/*
 * Gives activities three helpers: an activity-result launcher that forwards each result to a plain
 * callback, registration of a back handler built by WindowUtils from a block, and triggering back
 * handling from code.
 */
package app.text2

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.ui.common.WindowUtils
import androidx.activity.result.contract.ActivityResultContracts

abstract class BaseActivity : ComponentActivity() {
    /**
     * Like registerForActivityResult itself, this must be called before the activity reaches the
     * started state.
     */
    fun registerResultLauncher(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }
    }

    fun addBackPressedCallback(block: () -> Unit) {
        onBackPressedDispatcher.addCallback(WindowUtils.createBackCallback(block))
    }

    /**
     * Runs the most recently added enabled callback, or the default back action if there is none.
     */
    fun triggerBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
