/*
 * Walks from a signed-in main screen through the account list's app-information row, then the
 * licences row, to EvnoLixActivity. It then checks that the Compose texts show a library and its
 * licence line. Each row is found by its visible text, and the activity each tap started is opened
 * next.
 */
package jp.valnoria.feature.evnoLix.ui

import android.app.Activity
import android.widget.TextView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvnoLixStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** App information's licences row opens the licence list, which shows the libraries of the licence data. */
    @Test
    fun licencesRowListsTheLibraries() {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_app_information)
        // The row is matched by comparing each TextView's text with the string resource, not by
        // position, so rows added above it do not break the tap.
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }
        val information = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(1_000)
        val licences = information.getString(R.string.settings_android_license)
        ProgramStart.tapRow(information.findViewById(R.id.recyclerView)!!) { _, view -> licences in ProgramStart.texts(view) }
        ProgramStart.open<EvnoLixActivity>(ProgramStart.nextStarted()!!)
        // The licence list fills after the screen opens. settle gets up to 10000 ms and the
        // condition that Moshi is shown before the texts are read.
        ProgramStart.settle(10_000) { "Moshi" in ProgramStart.composeTexts() }
        val shown = ProgramStart.composeTexts()
        // The collected texts are the failure message, so a missing entry shows what was on screen
        // instead.
        assertTrue(shown.toString(), "Moshi" in shown && "license: Apache License 2.0" in shown)
    }
}
