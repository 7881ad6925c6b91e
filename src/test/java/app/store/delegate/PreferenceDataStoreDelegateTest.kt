/*
 * Declares a Context extension through preferenceDataStore named data28_settings, writes a string
 * key through it and reads it back. The test checks three things: the delegate gives the same
 * object for the application and its applicationContext, the written value is read back, and a
 * file of the expected name exists under filesDir.
 */
package app.store.delegate

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

private val Context.settingsStore by preferenceDataStore("data28_settings")

/** One preferences store per name, kept in `<name>.preferences_pb`. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceDataStoreDelegateTest {

    @Test
    fun valueWrittenIsReadBackFromTheNamedFile() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val key = stringPreferencesKey("mode")
        context.settingsStore.edit { it[key] = "compact" }

        // Every read of the delegate gives the same store, also through another Context object.
        assertSame(context.settingsStore, context.applicationContext.settingsStore)
        assertEquals("compact", context.settingsStore.data.first()[key])
        // The expected path is the datastore folder under filesDir plus the store name and
        // .preferences_pb, so renaming the store moves the file this looks for.
        assertTrue(File(context.filesDir, "datastore/data28_settings.preferences_pb").isFile)
    }
}
