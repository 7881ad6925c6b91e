/*
 * Fills the GalriDorPrefsStandIn values with update override entries and creates that provider
 * under the "jp.galriDor.prefs" authority before signing in, so the override is present when the
 * main screen starts. The suggested version is set above the forced one, and the dialog must show
 * the override message and a dialog_negative button. The application's queue of started activities
 * is emptied before the positive button is clicked, so the next started activity read afterwards
 * is the one that click opened.
 */
package app.dialog

import android.content.DialogInterface
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.GalriDorPrefsStandIn

@RunWith(RobolectricTestRunner::class)
class UpdateDialogStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A newer suggested version offers the update on the main screen; the button opens the store. */
    @Test
    fun aSuggestedVersionOffersTheUpdateAndOpensTheStore() {
        GalriDorPrefsStandIn.values.putAll(mapOf(
            "updateConfigOverrideEnabled" to 1L, "updateConfigOverrideVersionForce" to "1.0.0",
            "updateConfigOverrideVersionSuggest" to "99.0.0", "updateConfigOverrideMessage" to "New version"))
        Robolectric.buildContentProvider(GalriDorPrefsStandIn::class.java).create("jp.galriDor.prefs")
        val main = ProgramStart.signIn()
        ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("New version", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(main.getString(R.string.dialog_negative), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each read of nextStartedActivity takes one intent off the shadow application's queue;
        // the loop reads until it is empty.
        while (app.nextStartedActivity != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store intent must be started by the click itself, since no settle runs between the
        // click and this read.
        assertEquals(Uri.parse("market://details?id=com.example.app"), app.nextStartedActivity.data)
    }
}
