/*
 * Inflates three account-screen view-holder layouts and checks their generated bindings. The first
 * has name text and an optional text colour. The second is the assigned-store checkbox with its
 * title, checked state and listener. The third is the settings grid, whose cells each have their
 * own listener. Variables are set either through typed setters or through setVariable with numeric
 * ids, and every change is applied with executePendingBindings before views are inspected.
 */
package app.databinding

import android.graphics.Color
import android.view.LayoutInflater
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHolderEpoxyAccountBindingTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun accountRowKeepsLayoutColourUntilAColourIsBound() {
        val binding = ViewHolderEpoxyAccountBinding(null, inflater.inflate(R.layout.view_holder_epoxy_account, null, false))
        // Read before anything is bound, so the test can show that binding text alone leaves the
        // layout's colour unchanged.
        val layoutColour = binding.nameText.currentTextColor

        // setVariable returns true only when the binding handles the given id.
        assertTrue(binding.setVariable(74, "FAQ"))
        binding.executePendingBindings()
        assertEquals("FAQ", binding.nameText.text.toString())
        assertEquals(layoutColour, binding.nameText.currentTextColor)

        binding.setTextColor(Color.RED)
        binding.executePendingBindings()
        assertEquals(Color.RED, binding.nameText.currentTextColor)
    }

    @Test
    fun assignedStoreRowUncheckedForNullAndListenerGetsTheCheckBox() {
        val binding = ViewHolderEpoxyAssignedStoresSettingItemBinding(
            null, inflater.inflate(R.layout.view_holder_epoxy_assigned_stores_setting_item, null, false)
        )
        var clicked: Any? = null

        binding.setTitle("Shibuya")
        binding.setChecked(null)
        binding.setListener { clicked = it }
        binding.executePendingBindings()
        binding.checkBox.performClick()

        assertEquals("Shibuya", binding.checkBox.text.toString())
        // The box was unchecked with null bound, and performClick toggled it on.
        assertTrue(binding.checkBox.isChecked)
        assertEquals(binding.checkBox, clicked)

        // Binding false afterwards must uncheck the box.
        binding.setChecked(false)
        binding.executePendingBindings()
        assertFalse(binding.checkBox.isChecked)
    }

    @Test
    fun settingsGridCellsCallTheirOwnListeners() {
        val binding = ViewHolderEpoxyAccountSettingGridBinding(
            null, inflater.inflate(R.layout.view_holder_epoxy_account_setting_grid, null, false)
        )
        val taps = mutableListOf<String>()

        // Each id gets a listener that records its own tag. The clicks below run in a different
        // order from these calls, so the recorded list shows which cell each id is wired to.
        binding.setVariable(113, android.view.View.OnClickListener { taps += "target" })
        binding.setVariable(18, android.view.View.OnClickListener { taps += "cost" })
        binding.setVariable(32, android.view.View.OnClickListener { taps += "focusMenu" })
        binding.executePendingBindings()
        binding.costSettingCell.performClick()
        binding.talraDorReportSettingCell.performClick()
        binding.targetSettingCell.performClick()

        // Tags follow the click order: cost cell, then the report cell, then the target cell.
        assertEquals(listOf("cost", "focusMenu", "target"), taps)
    }
}
