/*
 * Starts ItemAnalysisCategoryActivity straight from an intent built the way it expects, with no
 * sign-in, then clicks its rows and reads back its result. launch writes each list to a temp file
 * and builds the activity through setup, so the activity is resumed. rows forces the list to lay
 * out so that row views exist to click. The result code and intent come from the activity's shadow
 * and are decoded with parseSelectionResult.
 */
package jp.valnoria.ui.itemAnalysis

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import app.boxing.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The category filter shows the lists it is given and returns the checked names. */
@RunWith(RobolectricTestRunner::class)
class ItemAnalysisCategoryActivityTest {

    private fun launch(shown: List<String>, unshown: List<String>, selection: List<String>, undefined: Boolean): ItemAnalysisCategoryActivity {
        val context = RuntimeEnvironment.getApplication()
        // The extras ItemAnalysisCategoryActivity.launch puts: temp files holding each list.
        val intent = Intent(context, ItemAnalysisCategoryActivity::class.java).apply {
            putExtra("listShown", FileUtils.writeStringListToTempFile(shown, context))
            putExtra("listUnshown", FileUtils.writeStringListToTempFile(unshown, context))
            putExtra("selection", FileUtils.writeStringListToTempFile(selection, context))
            putExtra("selectionUndefined", undefined)
        }
        return Robolectric.buildActivity(ItemAnalysisCategoryActivity::class.java, intent).setup().get()
    }

    private fun rows(activity: Activity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(2131297842)!!
        // A RecyclerView has no row views until it is measured and laid out; the fixed 1080 by
        // 4000 size leaves room for every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val found = mutableListOf<TextView>()
        // Walks depth-first, so TextViews nested inside a row are collected too, in layout order.
        fun walk(v: View) {
            if (v is TextView) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return found
    }

    @Test
    fun checkedCategoriesComeBackAsTheResult() {
        // Food starts checked and Old sits in the unshown list, so clicking Drink should leave
        // Food and Drink checked. first throws if no row shows Drink.
        val activity = launch(listOf("Food", "Drink"), listOf("Old"), listOf("Food"), false)
        rows(activity).first { it.text == "Drink" }.performClick()
        activity.findViewById<View>(2131296460)!!.performClick()

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val parsed = ItemAnalysisCategoryActivity.parseSelectionResult(ActivityResult(shadow.resultCode, shadow.resultIntent))
        // The pair holds the checked names and the undefined flag, which stays false as passed to
        // launch.
        assertEquals(setOf("Food", "Drink") to false, parsed)
    }

    @Test
    fun nothingCheckedDisablesSubmitAndBackCancels() {
        val activity = launch(listOf("Food"), emptyList(), emptyList(), false)
        // With an empty selection nothing starts checked, so the view the first test clicks to
        // finish must be disabled.
        assertFalse(activity.findViewById<View>(2131296460)!!.isEnabled)

        activity.onBackPressedDispatcher.onBackPressed()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        // A cancelled result parses to null rather than to an empty choice.
        assertNull(ItemAnalysisCategoryActivity.parseSelectionResult(ActivityResult(shadow.resultCode, shadow.resultIntent)))
    }
}
