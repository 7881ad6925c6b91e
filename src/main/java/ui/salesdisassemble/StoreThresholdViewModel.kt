/*
 * Edits a copy of a store's threshold settings received through the intent and posts it to the
 * server. storeThresholdFlow holds the working copy, which updateThreshold changes and which is
 * kept as JSON across recreation. appliedThresholds keeps the value from the launch intent as the
 * baseline for canPost and hasChanges. postThresholds runs one request at a time and reports
 * through saving, error and posted.
 */
package ui.salesdisassemble

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.createNullStateFlow
import app.collections.setEventValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.moshi.adapter.MoshiProvider
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.domain.model.storesConfig.BasicSettings.Thresholds
import jp.valnoria.domain.model.storesConfig.ThresholdsSettingForm
import jp.valnoria.domain.model.storesConfig.ThresholdsComparer.isDifferentThresholds
import jp.valnoria.domain.model.storesConfig.ThresholdsComparer.shouldApplyThresholds
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference
import logging.Logger

class StoreThresholdViewModel(
    private val api: ValnoRiaApi
) : ViewModel() {
    private val savingFlow = MutableStateFlow(false)
    val saving = savingFlow.asStateFlow()

    private val errorFlow = createNullStateFlow<Throwable?>()
    val error = errorFlow.asStateFlow()

    private val storeThresholdFlow = MutableStateFlow<StoreThreshold?>(null)
    val storeThreshold = storeThresholdFlow.asStateFlow()

    private val postedFlow = MutableStateFlow(false)
    val posted = postedFlow.asStateFlow()

    /**
     * The job is held weakly, so the duplicate-post guard only applies while it is still
     * reachable. Once it has been collected, a new post can start.
     */
    private var lastJob : WeakReference<Job>? = null

    /**
     * Delegates to shouldApplyThresholds with the launch baseline and the current working copy,
     * passing the saving and posted flags as they stand.
     */
    fun canPost() = shouldApplyThresholds(
        before = appliedThresholds,
        after = storeThresholdFlow.value?.threshold,
        isFirstAppLaunch = saving.value,
        isResetRequest = posted.value
    )

    /**
     * The baseline is read from the intent extra on every restore, never from the Bundle, so edits
     * made before recreation still count as changes.
     */
    private var appliedThresholds: Thresholds? = null

    /**
     * This must run before canPost or hasChanges, since until then the baseline is null.
     */
    fun restoreState(savedInstanceState: Bundle?, intent: Intent?) {
        // A fresh start takes the working copy from the intent and a recreation takes it from the
        // Bundle. A null or missing string leaves the current value in place.
        val restored = if (savedInstanceState == null) {
            intent?.getStringExtra("storeThreshold")?.let {
                MoshiProvider.moshi.adapter(StoreThreshold::class.java).fromJson(it)
            }
        } else {
            savedInstanceState.getString("storeThreshold")?.let {
                MoshiProvider.moshi.adapter(StoreThreshold::class.java).fromJson(it)
            }
        }
        restored?.let { storeThresholdFlow.value = it }
        appliedThresholds = intent?.getStringExtra("storeThreshold")?.let {
            MoshiProvider.moshi.adapter(StoreThreshold::class.java).fromJson(it)
        }?.threshold
    }

    fun saveState(outState: Bundle) {
        storeThreshold.value?.let {
            outState.putString(
                "storeThreshold",
                MoshiProvider.moshi.adapter(StoreThreshold::class.java).toJson(it)
            )
        }
    }

    fun postThresholds() {
        lastJob?.get()?.let {
            if(it.isActive){
                Logger.d("startPost:lastJob is active.")
                return@postThresholds
            }
        }
        lastJob = WeakReference(
            viewModelScope.launch {
                try {
                    savingFlow.value = true
                    // The error is reset first, so a failure from an earlier attempt does not
                    // linger in the flow.
                    errorFlow.value = null
                    withContext(Dispatchers.IO) {
                        // A missing working copy throws here, as does a missing lunchUseBeforeTime
                        // when lunch use is enabled. The catch below turns either into an error
                        // value.
                        val storeThreshold = storeThresholdFlow.value
                            ?: throw IllegalStateException("missing storeThreshold")
                        api.postStoresConfigThresholdsSetting(
                            ThresholdsSettingForm(
                                akrCode = storeThreshold.threshold.akrCode,
                                isOutsideEnabled = storeThreshold.threshold.isOutsideEnabled,
                                lunchUseDisabled = storeThreshold.threshold.lunchUseDisabled,
                                lunchUseBeforeTime = if (storeThreshold.threshold.lunchUseDisabled) null else
                                    storeThreshold.threshold.lunchUseBeforeTime ?: throw IllegalStateException("lunchUseBeforeTime is null.")
                            )
                        )
                    }
                    // This is reached only when the call returned without throwing.
                    postedFlow.value = true
                } catch (th: Throwable) {
                    Logger.e(th)
                    errorFlow.setEventValue(th)
                } finally {
                    savingFlow.value = false
                }
            }
        )
    }

    fun updateThreshold(
        lunchUseEnabled: Boolean? = null,
        isOutsideEnabled: Boolean? = null,
        lunchUseBeforeTime: String? = null
    ) {
        // Does nothing until a working copy has been restored.
        val storeThresholdOldValue = storeThreshold.value ?: return
        // Each null argument keeps the old field. lunchUseEnabled is inverted, so passing true
        // stores lunchUseDisabled = false. A null time cannot clear an existing one.
        storeThresholdFlow.value = StoreThreshold(
            store = storeThresholdOldValue.store,
            threshold = Thresholds(
                akrCode = storeThresholdOldValue.threshold.akrCode,
                groupUseDisabled = storeThresholdOldValue.threshold.groupUseDisabled,
                groupUseOverNumber = storeThresholdOldValue.threshold.groupUseOverNumber,
                isOutsideEnabled = isOutsideEnabled ?: storeThresholdOldValue.threshold.isOutsideEnabled,
                lunchUseDisabled = lunchUseEnabled?.not() ?: storeThresholdOldValue.threshold.lunchUseDisabled,
                lunchUseBeforeTime = lunchUseBeforeTime ?: storeThresholdOldValue.threshold.lunchUseBeforeTime,
                nightUseDisabled = storeThresholdOldValue.threshold.nightUseDisabled,
                nightUseSinceTime = storeThresholdOldValue.threshold.nightUseSinceTime
            )
        )
    }

    /**
     * Compares the launch baseline with the current working copy, not with the last posted value,
     * because appliedThresholds is never updated after a post.
     */
    fun hasChanges(): Boolean {
        return isDifferentThresholds(appliedThresholds, storeThreshold.value?.threshold)
    }
}
