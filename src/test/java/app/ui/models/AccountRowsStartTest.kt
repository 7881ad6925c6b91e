/*
 * Opens the account tab after sign-in and checks its Epoxy list: the adapter holds 25 models, and
 * the attached rows show the signed-in user's name and two setting titles. Texts come only from
 * rows the RecyclerView has laid out, so the item count is read from the adapter instead.
 */
package app.ui.models

import android.view.View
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
class AccountRowsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's Epoxy list shows one bound row per model, texts set by the row bindings. */
    @Test
    fun accountTabListsTheSignedInUserAndTheSettingRows() {
        val activity = ProgramStart.signIn()
        activity.findViewById<View>(R.id.navigation_account)!!.performClick()
        // Elvis binds tighter than the comparison: a missing list counts as zero and the wait ends
        // once a row is attached.
        ProgramStart.settle(3_000) { activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!

        // Only attached children are read, so rows scrolled out of view contribute no texts.
        val texts = (0 until list.childCount).flatMap { visibleTexts(list.getChildAt(it)) }
        assertEquals(25, list.adapter!!.itemCount)
        // The whole text list becomes the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(texts.toString(), "Sato Hana" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.setting_tax_setting) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.setting_common_setting) in texts)
    }

    /**
     * A view that is not VISIBLE drops its whole subtree; TextView is tested before ViewGroup, so
     * a TextView's own text is taken and its children are never walked.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
