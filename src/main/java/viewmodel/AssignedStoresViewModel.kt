package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.awaitMaybe
import app.collections.ProviderPair
import app.collections.Result2
import app.repository.StoreRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.valnoria.domain.model.Store
import kotlinx.coroutines.launch

/**
 * The user's assigned stores for a store picker. state is Loading while a load runs, then Success
 * with the stores or Failure with the error.
 */
class AssignedStoresViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val schedulerProvider: ProviderPair,
) : ViewModel() {

    private val stateLiveData = MutableLiveData<Result2<List<Store>>?>()

    fun state(): LiveData<Result2<List<Store>>?> = stateLiveData

    /** Loads the assigned stores again. */
    fun reloadCurrentTab() {
        stateLiveData.value = Result2.Loading()
        viewModelScope.launch {
            stateLiveData.value = try {
                Result2.Success(storeRepository.getCachedAssignedStores().awaitMaybe(schedulerProvider))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
    }
}
