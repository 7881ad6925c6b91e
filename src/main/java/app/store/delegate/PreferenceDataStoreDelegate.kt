/*
 * Lets a Context property hand out one preferences DataStore per delegate instance, created on
 * first read from the application context and reused afterwards. The store's file comes from the
 * name via preferencesFile, and migrations are produced only once, when the store is created.
 */
package app.store.delegate

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Object()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedStore ?: synchronized(lock) {
            // Checked again under the lock so two racing first reads create only one store.
            if (cachedStore == null) {
                // The application context keeps the long-lived store from holding an Activity or
                // other short-lived Context.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope,
                ) {
                    applicationContext.preferencesFile(name)
                }
            }
            cachedStore!!
        }
}
