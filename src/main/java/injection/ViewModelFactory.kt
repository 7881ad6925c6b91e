package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * The `ViewModelProvider.Factory` the screens inject: builds each view model from the provider
 * bound for its class in [ViewModelModule].
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: error("no view model bound for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
