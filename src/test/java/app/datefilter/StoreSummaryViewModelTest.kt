/*
 * Exercises StoreSummaryViewModel's layout choice through the Kotpref-backed preference. Each test
 * sets dalleTiaIsTransposed directly, then builds view models and moves them to created with a
 * throwaway lifecycle owner, since the stored choice is read on creation. Comparing later view
 * models with the first shows whether setSummaryType alone reaches storage or only
 * saveStoreSummaryPreference does.
 */
package app.datefilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.chibatching.kotpref.Kotpref
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The store x item layout choice is restored from the preference when the screen is
 * created and saved only on request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreSummaryViewModelTest {
    @Before
    fun init() {
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Each call makes its own owner and registry, so every view model receives exactly one create
     * event.
     */
    private fun created(vm: StoreSummaryViewModel) {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(vm)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @Test
    fun savedLayoutComesBackOnTheNextScreen() {
        // A stored false is expected to come back as STORE_ITEM once the view model is created.
        StoreSummaryPrefs.dalleTiaIsTransposed = false
        val first = StoreSummaryViewModel()
        created(first)
        assertEquals(StoreSummaryViewModel.StoreSummaryType.STORE_ITEM, first.summaryTypeLiveData.value)

        first.setSummaryType(StoreSummaryViewModel.StoreSummaryType.ITEM_STORE)
        // Not saved yet: a new screen still starts from the stored layout.
        val unsaved = StoreSummaryViewModel().also { created(it) }
        assertEquals(StoreSummaryViewModel.StoreSummaryType.STORE_ITEM, unsaved.summaryTypeLiveData.value)

        first.saveStoreSummaryPreference()
        val second = StoreSummaryViewModel().also { created(it) }
        assertEquals(StoreSummaryViewModel.StoreSummaryType.ITEM_STORE, second.summaryTypeLiveData.value)
    }

    @Test
    fun unsetLayoutIsSavedAsStoreByItem() {
        // This view model is never created, so its summary type was never loaded from the
        // preference. Saving still writes false, the store-by-item value, over the stored true.
        StoreSummaryPrefs.dalleTiaIsTransposed = true
        StoreSummaryViewModel().saveStoreSummaryPreference()
        assertEquals(false, StoreSummaryPrefs.dalleTiaIsTransposed)
    }
}
