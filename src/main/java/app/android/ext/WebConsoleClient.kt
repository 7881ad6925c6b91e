/*
 * Forwards WebView console messages to the app logcat under the WebView.Console tag, turning each
 * console level into a Log priority.
 */
package app.android.ext

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ConsoleMessage.MessageLevel.DEBUG
import android.webkit.ConsoleMessage.MessageLevel.ERROR
import android.webkit.ConsoleMessage.MessageLevel.LOG
import android.webkit.ConsoleMessage.MessageLevel.TIP
import android.webkit.ConsoleMessage.MessageLevel.WARNING
import android.webkit.WebChromeClient
import app.domain.ServiceLocator

object WebConsoleClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        ServiceLocator.getLogcat().log(
            priority = when (consoleMessage.messageLevel()) {
                ERROR -> Log.ERROR
                WARNING -> Log.WARN
                DEBUG -> Log.DEBUG
                // A null level is treated like TIP and LOG and logged as INFO.
                TIP, LOG, null -> Log.INFO
            },
            tag = "WebView.Console",
            message = "${consoleMessage.messageLevel()} ${consoleMessage.message()} ${consoleMessage.sourceId()}${consoleMessage.lineNumber()}"
        )
        // Returns the default WebChromeClient result instead of marking the message as handled
        // here.
        return super.onConsoleMessage(consoleMessage)
    }
}
