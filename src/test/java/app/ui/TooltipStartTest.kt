/*
 * Drives sign-in, the account tab and the sales-split setting row to a newly started screen, waits
 * for its stat card header to bind, taps the lunch hint icon and checks that some window shows the
 * hint text. The balloon may sit in its own window, so every window's texts are searched rather
 * than the screen's view tree.
 */
package app.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatCardBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The sales-split setting's lunch hint icon shows its help text in a balloon. */
    @Test
    fun theLunchHintShowsItsHelpText() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_sales_disassemble))
        // The tap starts an activity; nextStarted must return it (the !! fails otherwise) and open
        // brings it up as a plain Activity.
        val screen = ProgramStart.open<android.app.Activity>(ProgramStart.nextStarted()!!)
        val list = firstList(screen.window.decorView)!!
        // Rows bind asynchronously, so this polls until any attached child's binding is a
        // StatCardBinding.
        ProgramStart.settle(3_000) { (0 until list.childCount).any { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) is StatCardBinding } }
        // firstNotNullOf throws NoSuchElementException if no attached row holds a StatCardBinding.
        val header = (0 until list.childCount).firstNotNullOf { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? StatCardBinding }

        header.ivHintLunch.performClick()
        // No condition is given, so this just lets pending work run before the windows are read.
        ProgramStart.settle(1_000)
        val hint = screen.getString(R.string.sales_disassemble_hint_lunch)
        assertTrue(ProgramStart.windows().any { hint in ProgramStart.texts(it) })
    }

    /**
     * Depth-first, in child order: returns the view itself when it is a RecyclerView, otherwise
     * the first match among its children, and null for a leaf that is not a ViewGroup.
     */
    private fun firstList(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstList(group.getChildAt(it)) } }
}
