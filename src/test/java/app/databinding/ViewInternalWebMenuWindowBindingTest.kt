/*
 * Checks the bindings of the in-app web menu window. selected and enabled drive the enabled state
 * of the first two icons, and each of five entries calls one StatusModel action. RecordingModel
 * logs every action by name, so the order of calls can be compared against the order of clicks.
 * bind inflates the layout with no parent.
 */
package app.databinding

import android.view.LayoutInflater
import app.web.StatusModel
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
class ViewInternalWebMenuWindowBindingTest {

    /**
     * Appends a tag to calls in each StatusModel method implemented here, and does nothing else.
     */
    private class RecordingModel : StatusModel {
        val calls = mutableListOf<String>()
        override fun goBack() { calls += "back" }
        override fun goForward() { calls += "forward" }
        override fun reload() { calls += "reload" }
        override fun copyUrl() { calls += "copy" }
        override fun openInBrowser() { calls += "browser" }
    }

    private fun bind(): ViewInternalWebMenuWindowBinding {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.view_internal_web_menu_window, null, false)
        return ViewInternalWebMenuWindowBinding(null, root)
    }

    @Test
    fun backFollowsSelectedAndForwardFollowsEnabled() {
        val binding = bind()

        binding.setSelected(false)
        binding.setEnabled(true)
        binding.executePendingBindings()

        // primaryIcon follows selected, bound false, and secondaryIcon follows enabled, bound
        // true.
        assertFalse(binding.primaryIcon.isEnabled)
        assertTrue(binding.secondaryIcon.isEnabled)
    }

    @Test
    fun eachEntryCallsItsModelActionAndNothingHappensWithoutModel() {
        val binding = bind()
        binding.executePendingBindings()
        // Clicking before a model is bound must not throw; no model exists yet to record anything.
        binding.tertiaryIcon.performClick()

        val model = RecordingModel()
        binding.setModel(model)
        binding.executePendingBindings()
        binding.primaryIcon.performClick()
        binding.secondaryIcon.performClick()
        binding.tertiaryIcon.performClick()
        binding.titleText.performClick()
        binding.subtitleText.performClick()

        // One call per click, in click order, so each view maps to exactly one action.
        assertEquals(listOf("back", "forward", "reload", "copy", "browser"), model.calls)
    }
}
