package app.evnoLix

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.about.libs.Libs
import app.collections.Event
import app.collections.Result2
import com.mikepenz.aboutlibraries.entity.Library
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The licence list: the library data is a JSON string resource whose id the screen is started
 * with ("jsonResId"). Loading ends in the list or in a failure, which is also sent once as an
 * error event.
 */
class EvnoLixViewModel(
    application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AndroidViewModel(application) {
    private var jsonResId: Int = 0

    private val state = MutableStateFlow<Result2<List<Library>>?>(null)
    val uiState: StateFlow<Result2<List<Library>>?> = state

    private val errorFlow = MutableStateFlow<Event<Throwable>?>(null)
    val errors: StateFlow<Event<Throwable>?> = errorFlow

    fun loadFromIntent(intent: Intent) {
        jsonResId = intent.getIntExtra("jsonResId", 0)
        load()
    }

    fun load() {
        state.value = null
        viewModelScope.launch(ioDispatcher) {
            try {
                val json = getApplication<Application>().getString(jsonResId)
                state.value = Result2.Success(Libs.LibsBuilder().json(json).build().libraries)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                state.value = Result2.Failure(e)
                errorFlow.value = Event(e)
            }
        }
    }
}
