/*
 * Builds ErrorBindingModel rows through a real EpoxyController and checks which variables each
 * bind pushes into a recording binding. A full bind pushes the title and then the listener; a bind
 * against a previous model of the same type pushes only what changed, listeners counting as
 * changed only when one side has a listener and the other has none.
 */
package app.ui.models

import android.app.Application
import android.view.View
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyController
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Epoxy row models as a list controller adds and binds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpoxyRowModelsTest {

    /** Records the variables a model pushes into its layout binding. */
    private class RecordingBinding : ViewDataBinding(null, View(RuntimeEnvironment.getApplication()), 0) {
        /**
         * Each setVariable call is appended in call order, which the assertions compare exactly.
         */
        val pushed = mutableListOf<Pair<Int, Any?>>()
        /**
         * Returning true reports every variable as accepted, so the model never sees a rejected
         * id.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            pushed += variableId to value
            return true
        }
        /**
         * The remaining overrides do nothing, so only setVariable leaves a trace.
         */
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    /**
     * Adds one model with id 1, a fixed title and the given listener on every build.
     */
    private class ErrorRowController(private val listener: View.OnClickListener) : EpoxyController() {
        override fun buildModels() {
            ErrorBindingModel().id(1L).setTitle("server error").setListener(listener).addTo(this)
        }
    }

    @Test
    fun controllerShowsErrorRowWithItsLayoutAndBindsTitleAndListener() {
        val listener = View.OnClickListener { }
        val controller = ErrorRowController(listener)
        controller.requestModelBuild()
        // requestModelBuild leaves the build and adapter update to the main thread, so the looper
        // is idled before the adapter is read.
        ShadowLooper.idleMainLooper()

        assertEquals(1, controller.adapter.itemCount)
        // Epoxy uses a model's layout resource as its view type, so this checks which layout the
        // row inflates.
        assertEquals(R.layout.view_holder_epoxy_error, controller.adapter.getItemViewType(0))
        val binding = RecordingBinding()
        (controller.adapter.getModelAtPosition(0) as ErrorBindingModel).setDataBindingVariables(binding)
        // A bind with no previous model pushes both values, title first, each under the id shown.
        assertEquals(listOf(117 to "server error", 66 to listener), binding.pushed)
    }

    @Test
    fun rebindPushesOnlyChangedValuesAndListenersCountByPresence() {
        val old = ErrorBindingModel().id(1L).setTitle("a").setListener { }
        val sameTitleOtherListener = ErrorBindingModel().id(1L).setTitle("a").setListener { }
        val binding = RecordingBinding()
        sameTitleOtherListener.setDataBindingVariables(binding, old)
        // Same title and both listeners present: nothing is pushed, and equals agrees the models
        // match even though the listener objects differ.
        assertEquals(emptyList<Pair<Int, Any?>>(), binding.pushed)
        assertEquals(old, sameTitleOtherListener)

        // No id is set; only title and listener presence differ from old.
        val newTitleNoListener = ErrorBindingModel().setTitle("b")
        newTitleNoListener.setDataBindingVariables(binding, old)
        // Title "b" differs from "a" and the listener goes from present to absent, so both are
        // pushed, the listener as null.
        assertEquals(listOf(117 to "b", 66 to null), binding.pushed)
        assertNotEquals(old, newTitleNoListener)

        // A model of another type gets a full bind.
        binding.pushed.clear()
        newTitleNoListener.setDataBindingVariables(binding, AccountModel())
        // A previous model of another class gives no basis for comparison, so the same full bind
        // as in the first test is expected.
        assertEquals(listOf(117 to "b", 66 to null), binding.pushed)
    }
}
