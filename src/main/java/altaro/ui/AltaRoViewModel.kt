/*
 * Holds a single on/off setting for a screen, keeps it across recreation through a saved Bundle,
 * and posts it to a server. The screen observes the four flows, and submit runs the request on the
 * IO dispatcher, updating loading, postSucceeded and errorMessage as it goes.
 */
package altaro.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.getBooleanOrNull
import app.collections.createNullStateFlow
import app.collections.setEventValue
import jp.valnoria.feature.altaRo.api.AltaRoApi
import jp.valnoria.feature.altaRo.api.AltaRoSettingForm
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import app.domain.ServiceLocator

class AltaRoViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    val errorMessage = createNullStateFlow<Throwable?>()
    val postSucceeded = MutableStateFlow(false)
    val loading = MutableStateFlow(false)
    /**
     * Starts true and is replaced by restoreState only when a non-null boolean comes back for
     * "altaRoChecked".
     */
    val altaRoEnabled = MutableStateFlow(true)

    fun restoreState(intent: Intent?, savedInstanceState: Bundle?) {
        savedInstanceState?.getBooleanOrNull("altaRoChecked")?.let {
            altaRoEnabled.value = it
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("altaRoChecked", altaRoEnabled.value)
    }

    fun submit() {

        // Ignores repeated calls while a request is in flight.
        if (loading.value) return
        loading.value = true
        viewModelScope.launch(ioDispatcher) {
            try {
                val api = ServiceLocator.authRetrofit.create(AltaRoApi::class.java)
                val response = api.postAltaRoSetting(
                    AltaRoSettingForm(altaRoEnabled.value)
                )
                // An unsuccessful status is only logged and recorded, and control still continues
                // to the lines below, so only thrown exceptions reach errorMessage.
                if (!response.isSuccessful) {
                    val httpException = HttpException(response)
                    ServiceLocator.logcat.e(httpException)
                    ServiceLocator.crashRecorder.recordException(httpException)
                }
                UserInfoPrefs.altaRoSetupRequired = false
                postSucceeded.value = true
            } catch (e: Throwable) {
                ServiceLocator.logcat.e(e)
                ServiceLocator.crashRecorder.recordException(e)
                errorMessage.setEventValue(e)
            } finally {
                // Runs on both paths, so submit can be called again afterwards.
                loading.value = false
            }
        }
    }

    companion object
}
