/*
 * Runnable that passes the given view's current focus state to a callback.
 */
package app.android.ext

import android.view.View

class FocusCallback(private val block: (Boolean) -> Unit, private val view: View) :
    Runnable {
    override fun run() {
        block.invoke(view.hasFocus())
    }
}
