package app.sales.topics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.createNullStateFlow
import app.dailysales.viewmodel.RegiChangeDialogManager
import app.deeplink3.DeepLinkParams
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the store summary detail screen: holds the register-change check and the deep
 * links it asks the screen to open.
 */
class StoreSummaryViewModel : ViewModel() {
    private val deepLinkEventFlow = createNullStateFlow<DeepLinkParams>()
    val deepLinkEvents = deepLinkEventFlow.asStateFlow()

    val regiChangeManager = RegiChangeDialogManager(
        deepLinkParamsEventFlow = deepLinkEventFlow,
        viewModelScope = { viewModelScope },
    )
}
