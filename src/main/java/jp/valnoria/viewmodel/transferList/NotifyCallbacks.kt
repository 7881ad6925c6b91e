/*
 * Passes each entry's key with null to its listener's onPageUpdated, in list order; one listener
 * failing does not stop the ones after it.
 */
package jp.valnoria.viewmodel.transferList

import app.domain.ServiceLocator

/**
 * 各 [TransferPageLoader.Listener] へページの更新を通知する
 */
internal object NotifyCallbacks {

  suspend fun List<Map.Entry<TransferPageLoader.PageKey, TransferPageLoader.Listener>>
      .notify() {
    forEach { (key, callback) ->
      runCatching {
        callback.onPageUpdated(key, null)
      }.onFailure {
        // 例外は投げずにログ出力と報告のみ行う
        ServiceLocator.getLogcat().e(it)
        ServiceLocator.getCrashRecorder().report(it)
      }
    }
  }
}
