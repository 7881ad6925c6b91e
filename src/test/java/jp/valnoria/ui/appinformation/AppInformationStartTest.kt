package jp.valnoria.ui.appinformation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.feature.evnoLix.ui.EvnoLixActivity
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

    /** NAV-21: the account tab's "app information" row opens the screen with the fixed version and the licences row. */
    @Test
    fun appInformationRowShowsVersionAndLicences() {
        val screen = openAppInformation()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val texts = texts(list)
        assertTrue(texts.toString(), "5.66.0" in texts)
        assertTrue(texts.toString(), screen.getString(R.string.settings_android_license) in texts)
    }

    /** NAV-22: the licences row opens the licence list, which shows the libraries of the licence data. */
    @Test
    fun licencesRowListsTheLibraries() {
        val screen = openAppInformation()
        val label = screen.getString(R.string.settings_android_license)
        ProgramStart.tapRow(screen.findViewById(R.id.recyclerView)!!) { _, view -> label in texts(view) }
        val next = ProgramStart.nextStarted()!!
        assertEquals(EvnoLixActivity::class.java.name, next.component?.className)
        val licences = ProgramStart.open<EvnoLixActivity>(next)
        ProgramStart.settle(3_000) { "Moshi" in composeTexts(licences.window.decorView) }
        val shown = composeTexts(licences.window.decorView)
        assertTrue(shown.toString(), "Moshi" in shown && "license: Apache License 2.0" in shown)
    }

    private fun openAppInformation(): AppInformationActivity {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_app_information)
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }
        val screen = ProgramStart.open<AppInformationActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(1_000)
        return screen
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
