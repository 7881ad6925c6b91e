/*
 * Drives the mail opt-in screen end to end for a seeded user who has not chosen yet. After login
 * the AltaRo screen shows; the test waits for its Compose texts, taps the checkbox label, checks
 * the view model, finds the "advance" node in the semantics tree and calls its click action. It
 * then waits for the next started activity to be MainNavigationActivity, and a second sign-in with
 * the same user must land there directly.
 */
package jp.valnoria.feature.altaRo.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import altaro.ui.AltaRoViewModel
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AltaRoStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Runs once, before any test in the class.
            ProgramStart.useStandIn()
        }

        /** The seed's user who has not chosen yet. */
        private const val NEW_USER = "ito@example.test"
    }

    /** A user who has not chosen gets the mail opt-in after login; "advance" with the box off posts "no"
     *  and opens main, and the next login asks no more. */
    @Test
    fun optInAfterLoginTakesTheChoiceOnce() {
        // signIn returns the activity shown after login.
        val screen = ProgramStart.signIn(NEW_USER)
        assertEquals(AltaRoActivity::class.java, screen.javaClass)

        // Waits up to 5,000 until the "advance" label appears among the Compose texts, since the
        // screen composes after it starts.
        ProgramStart.settle(5_000) { screen.getString(R.string.advance) in ProgramStart.composeTexts() }
        ProgramStart.tapText(screen.getString(R.string.mail_permission_checkbox_label))
        // The provider is keyed on the activity, so it returns the view model the screen uses; the
        // check is that the tap left the box off.
        assertFalse(ViewModelProvider(screen as AltaRoActivity)[AltaRoViewModel::class.java].altaRoEnabled.value)
        val root = composeRoot(screen.window.decorView)!!
        // getAllSemanticsNodes(true) searches the merged tree; the node taken is the first whose
        // Text list holds the "advance" label.
        val advance = root.semanticsOwner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == screen.getString(R.string.advance) }
        }
        // Calls the node's click action directly; the !! fails the test if the action has none.
        advance.config[SemanticsActions.OnClick].action!!.invoke()
        var next: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(MainNavigationActivity::class.java.name, next?.component?.className)
        // Landing on main on the next login shows the "no" was stored and the opt-in is not asked
        // again.
        assertEquals(MainNavigationActivity::class.java, ProgramStart.signIn(NEW_USER).javaClass)
    }

    /**
     * Searches the view tree depth first for the first view that is a ViewRootForTest (the Compose
     * root); returns null if none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
