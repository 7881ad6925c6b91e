/*
 * Launches coroutines tied to an activity's lifecycle, but blocks a new launch while the last
 * recorded Job is still active and started under 2000 ms ago. The time and Job are shared by every
 * activity; the Job is held weakly, so once it is collected the guard lets launches through.
 */
package app.launch

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/*
 * ライフサイクル上で並列起動しないようにするための拡張機能と関連要素
 */

/** 前回起動時刻 */
private var lastLaunchTime = 0L

/** 前回起動した [Job] */
private var lastJob: WeakReference<Job>? = null

/**
 * 対象のライフサイクルと紐づいたコルーチンを起動する
 */
fun ComponentActivity.launch(block: suspend () -> Unit) = launchDebounced { launchInLifecycle(block) }

/**
 * 対象のライフサイクルと紐づいたコルーチンを起動する
 */
private fun ComponentActivity.launchInLifecycle(block: suspend () -> Unit) = lifecycleScope.launch { block() }

/**
 * 連続して [Job]を起動しないようにセーフティーガード.
 *
 * 2秒以内の起動を防ぐ.
 */
fun launchDebounced(block: () -> Job?) {
  // Monotonic clock; for example, a launch at 10000 blocks a call at 11500, since 10000 > 9500.
  val time = SystemClock.elapsedRealtime()

  // 連続起動はガード.
  if (
      lastJob?.get().run { this != null && isActive } &&
      lastLaunchTime > time - 2000L
  ) {
    timber.log.Timber.w("rapidLaunchDisabler: blocked.")
    return
  }

  (
      block() ?: return
      ).let {
      // 起動できたら前回起動として登録.
      lastLaunchTime = time
      // A null from block returns above, leaving the previous time and Job in place.
      lastJob = WeakReference(it)
    }
}
