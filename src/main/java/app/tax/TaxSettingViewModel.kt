/*
 * Holds the store's tax-included setting, loads it from the API and posts changes back.
 * restoreState takes the flag from the saved Bundle or the launching Intent, and starts a load
 * only when neither has one. taxIncluded exposes the mutable flow itself, so the screen edits the
 * value that startPost sends. startLoad and startPost share one weakly held currentJob, so neither
 * starts while the other is active. Both drive loadingFlow and errorFlow. A successful post sets
 * completedFlow, which saveState persists.
 */
package app.tax

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.getBooleanExtraOrNull
import app.boxing.getBooleanOrNull
import app.collections.createNullStateFlow
import app.collections.setEventValue
import jp.valnoria.domain.model.storesConfig.TaxSettingForm
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * 店舗設定 > 設定 > 消費税設定を提供するビューモデルクラス
 */
class TaxSettingViewModel(
    private val valnoRiaApi: ValnoRiaApi
) : ViewModel() {

    companion object

    /** 実行中 対象Job */
    private var currentJob: WeakReference<Job>? = null

    /** 管理フラグ:消費税の扱い */
    private val isTaxIncluded = MutableStateFlow<Boolean?>(null)

    /** 消費税の扱い */
    val taxIncluded = isTaxIncluded

    /** 管理フラグ:完了状態 */
    private val completed = MutableStateFlow(false)

    /** 完了状態 */
    val completedFlow = completed.asStateFlow()

    /** ローディング状態 */
    private val loading = MutableStateFlow(false)
    /**
     * Set true once a request begins and reset in the finally block.
     */
    val loadingFlow = loading.asStateFlow()

    /** エラー状態 */
    private val error = createNullStateFlow<Throwable>()
    /**
     * Cleared to null at the start of each run, then set to any failure.
     */
    val errorFlow = error.asStateFlow()

    /**
     * インスタンス復帰
     */
    fun restoreState(savedInstanceState: Bundle?, intent: Intent?) {
        // 保存された値、なければ Intent の値を復帰する.
        @Suppress("DEPRECATION")
        (
                savedInstanceState?.getBooleanOrNull("isTaxIncluded")
                        ?: intent?.getBooleanExtraOrNull("isTaxIncluded")
                ).let { if (it != null) isTaxIncluded.value = it }

        // 未完了の場合のみ完了状態を復帰する.
        if (!completed.value)
            // The saved value is applied only while completed is false, so a completion reached in
            // this instance is never undone.
            savedInstanceState?.getBooleanOrNull("completed")?.let { completed.value = it }

        // データ未ロード時はロードを開始する.
        if (isTaxIncluded.value == null) startLoad()
    }

    /**
     * 中断復帰用のインスタンス保存
     */
    fun saveState(outState: Bundle) {
        // 値はnullの場合があるので、null check して保存処理を呼び出す.
        isTaxIncluded.value?.let { outState.putBoolean("isTaxIncluded", it) }
        // Always written, while isTaxIncluded is skipped when unknown, letting restoreState fall
        // back to the Intent.
        outState.putBoolean("completed", completedFlow.value)
    }

    /**
     * 消費税設定情報の取得
     */
    fun startLoad() {
        // すでに実行中の場合はスキップ.
        if (currentJob?.get().run { this != null && isActive }) return

        // viewModelScope cancels this job when the ViewModel is cleared.
        val job = viewModelScope.launch {
            try {
                loading.value = true
                error.value = null

                // 消費税設定情報を取得して結果更新.
                taxIncluded.value = withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher, and the returned flag replaces any value the
                    // screen has edited.
                    val res = valnoRiaApi.getStoresConfigBasicSettings()
                    res.result.basicSetting.isTaxIncluded
                }
            } catch (e: Throwable) {
                // Every Throwable lands here, including cancellation of this coroutine.
                timber.log.Timber.e(e, "startLoad failed.")
                // エラーフロー通知.
                error.setEventValue(e)
            } finally {
                // Runs after success, failure and cancellation alike, so loading cannot stay true.
                loading.value = false
            }
        }
        // 実行中の処理として登録する.
        currentJob = WeakReference(job)
    }

    /**
     * 消費税設定情報の変更送信.
     */
    fun startPost() {
        // すでに実行中の場合はスキップ.
        if (currentJob?.get().run { this != null && isActive }) return

        val job = viewModelScope.launch {
            try {
                // With no value yet, the thrown exception is caught below and reported to
                // errorFlow before any request is sent.
                val isTaxIncluded =
                    taxIncluded.value ?: throw CancellationException("missing isTaxIncluded.")
                loading.value = true
                error.value = null

                // 設定を送信.
                withContext(Dispatchers.IO) {
                    // Sends the captured local value, so edits made after this point are not
                    // included.
                    valnoRiaApi.postStoresConfigTaxSetting(TaxSettingForm(isTaxIncluded = isTaxIncluded))
                }

                // Reached only when the post returned without throwing.
                completed.value = true
            } catch (e: Throwable) {
                timber.log.Timber.e(e, "startPost failed.")
                // エラーフロー通知.
                error.setEventValue(e)
            } finally {
                loading.value = false
            }
        }
        // 実行中の処理として登録する.
        currentJob = WeakReference(job)
    }

}
