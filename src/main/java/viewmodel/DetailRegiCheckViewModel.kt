package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.Result2
import app.repository.RegiDataRepository
import dorvitix.DetailDorviTix
import java.time.LocalDate
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Register check details of one store for one business day. uiState is null before the first
 * load, then Loading, and Success or Failure when the request ends.
 */
class DetailRegiCheckViewModel @Inject constructor(
    private val regiRepository: RegiDataRepository,
) : ViewModel() {

    private val state = MutableStateFlow<Result2<List<DetailDorviTix>>?>(null)

    val uiState: StateFlow<Result2<List<DetailDorviTix>>?> = state.asStateFlow()

    private var akrCode: String? = null
    private var businessDate: LocalDate? = null

    fun load(akrCode: String, businessDate: LocalDate) {
        this.akrCode = akrCode
        this.businessDate = businessDate
        reload()
    }

    /** Loads the last requested day again; does nothing before load. */
    fun reload() {
        val akrCode = akrCode ?: return
        val businessDate = businessDate ?: return
        state.value = Result2.Loading()
        viewModelScope.launch {
            state.value = try {
                Result2.Success(regiRepository.fetchDetailRegiChecks(akrCode, businessDate))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
    }
}
