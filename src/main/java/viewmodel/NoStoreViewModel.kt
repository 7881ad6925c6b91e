package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.Event
import app.collections.Result2
import app.repository.UserInfoRepository2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The no-store screen reloads the user info, which tells whether a store has been registered
 * since. Empty while loading, then Success or Failure; a failure is also sent once as an error
 * event for the connection-error dialog.
 */
class NoStoreViewModel(
    private val userInfoRepository: UserInfoRepository2,
) : ViewModel() {

    private val resultLive = MutableLiveData<Result2<Any?>?>()

    private val errorFlow = MutableStateFlow<Event<Throwable>?>(null)

    fun resultState(): LiveData<Result2<Any?>?> = resultLive

    fun errorEvents(): StateFlow<Event<Throwable>?> = errorFlow

    fun refresh(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        resultLive.value = Result2.Empty()
        viewModelScope.launch {
            try {
                val userInfo = withContext(ioDispatcher) { userInfoRepository.fetchUserInfo(useCache = false) }
                resultLive.value = Result2.Success(userInfo)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                resultLive.value = Result2.Failure(e)
                errorFlow.value = Event(e)
            }
        }
    }
}
