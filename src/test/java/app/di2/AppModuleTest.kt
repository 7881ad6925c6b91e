/*
 * Builds the App's Dagger component from the running application and checks that its
 * storeRepository binding is an AssignedStoreRepository.
 */
package app.di2

import app.repository.AssignedStoreRepository
import jp.valnoria.App
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The App's Dagger graph serves the screens' @Inject StoreRepository from AppModule. */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @Test
    fun appGraphProvidesStoreRepositoryFromAppModule() {
        // There is no @Config override here, so Robolectric creates the manifest's application,
        // and this cast throws unless that is App.
        val app = RuntimeEnvironment.getApplication() as App
        val repository = App.buildAppComponent(app).storeRepository()
        assertTrue(repository is AssignedStoreRepository)
    }
}
