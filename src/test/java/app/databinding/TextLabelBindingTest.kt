/*
 * Binds the store-name header row through TextLabelBindingImpl. The test checks that the label
 * reaches labelText and that tapping container runs the bound callback exactly once. bind inflates
 * a fresh layout with no parent for each test.
 */
package app.databinding

import android.view.LayoutInflater
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextLabelBindingTest {

    private fun bind(): TextLabelBindingImpl {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_holder_epoxy_daily_report_item_header_store_name, null, false)
        return TextLabelBindingImpl(null, root)
    }

    @Test
    fun storeNameRowShowsLabelAndCallsTheBoundCallbackOnTap() {
        val binding = bind()
        var taps = 0

        binding.setLabel("Shinjuku")
        binding.setCallback { taps++ }
        binding.executePendingBindings()
        // The click goes to container, not to the label view, so the callback must be wired to the
        // row itself.
        binding.container.performClick()

        assertEquals("Shinjuku", binding.labelText.text.toString())
        assertEquals(1, taps)
    }

    @Test
    fun tapWithoutCallbackDoesNothing() {
        val binding = bind()
        binding.executePendingBindings()

        // With no callback bound, the click must not throw and the label stays empty.
        binding.container.performClick()

        assertEquals("", binding.labelText.text.toString())
    }
}
