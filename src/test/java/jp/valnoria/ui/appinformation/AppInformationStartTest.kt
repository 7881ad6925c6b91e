/*
 * Opens the app information screen from the account tab and checks that its list shows the version
 * 5.66.0 and the licences row. openAppInformation does the navigation and a one-second settle.
 * texts flattens every TextView under the list into strings, so the checks do not depend on row
 * order or layout.
 */
package jp.valnoria.ui.appinformation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInformationStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's "app information" row opens the screen with the fixed version and the licences row. */
    @Test
    fun appInformationRowShowsVersionAndLicences() {
        val screen = openAppInformation()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Only rows the RecyclerView has laid out are its children, so the strings come from bound
        // rows only.
        val texts = texts(list)
        assertTrue(texts.toString(), "5.66.0" in texts)
        assertTrue(texts.toString(), screen.getString(R.string.settings_android_license) in texts)
    }

    private fun openAppInformation(): AppInformationActivity {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_app_information)
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }
        val screen = ProgramStart.open<AppInformationActivity>(ProgramStart.nextStarted()!!)
        // The wait gives the list time to bind its rows before texts walks it.
        ProgramStart.settle(1_000)
        return screen
    }

    /**
     * Depth-first, in child order: a TextView yields its own text, a ViewGroup yields its
     * children's texts, and any other view yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
