package app.text2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.ui.common.WindowUtils
import g.c_2

abstract class BaseActivity : ComponentActivity() {
    /**
     * Must be called before the activity reaches STARTED, as registerForActivityResult requires.
     */
    fun registerResultLauncher(callback: (Any?) -> Unit): ActivityResultLauncher<*> {
        return registerForActivityResult(c_2()) { callback(it) }
    }

    fun addBackPressedCallback(block: () -> Unit) {
        onBackPressedDispatcher.addCallback(WindowUtils.createBackCallback(block))
    }

    fun triggerBackPressed() {
        // Dispatches to the most recently added enabled callback, else the default back handling.
        onBackPressedDispatcher.onBackPressed()
    }
}
