/*
 * Checks the error row's binding. The layout is inflated with no parent and wrapped in
 * ActionRowBinding3, typed as ErrorViewHolderBinding so the tests use only its setters. A setter's
 * effect shows only after executePendingBindings, which is why each test calls it before
 * asserting.
 */
package app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorViewHolderBindingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun bind(): ErrorViewHolderBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.view_holder_error, null, false)
        return ActionRowBinding3(null, root)
    }

    @Test
    fun textVariableIsShownThroughTheMessageFormat() {
        val binding = bind()

        binding.setText("Network")
        binding.executePendingBindings()

        // The expected text is the same string resource formatted with the bound value, so the
        // layout passes the variable as its format argument.
        assertEquals(context.getString(2131952322, "Network"), binding.textView.text.toString())
    }

    @Test
    fun clickListenerReachesTheRetryButtonAndNullRemovesIt() {
        val binding = bind()
        val clicks = mutableListOf<View>()

        binding.setClickListener { clicks += it }
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.retry), binding.button.text.toString())
        binding.button.performClick()
        assertEquals(listOf<View>(binding.button), clicks)

        // Binding null must detach the listener rather than leave the previous lambda on the
        // button.
        binding.setClickListener(null)
        binding.executePendingBindings()
        assertFalse(binding.button.hasOnClickListeners())
    }
}
