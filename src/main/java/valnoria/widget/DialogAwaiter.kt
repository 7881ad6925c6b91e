/*
 * Lets a coroutine show a dialog and suspend until the dialog reports an outcome. openAndAwait
 * stores its continuation in a Compose state, which makes isShowing true so a composable can draw
 * the dialog. The dialog then calls dismissWithResult or dismissWithError, which notify the
 * listener and resume the caller with a value or an exception. A mutex allows only one pending
 * wait at a time.
 */
package valnoria.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/**
 * コルーチンによる対話型ダイアログの Awaiter。
 */
class DialogAwaiter(
    payload: Any? = null,
    /** 待機状態を保持する */
    private val stateCont: MutableState<CancellableContinuation<Any?>?> = mutableStateOf(null),
) {
    /** 任意のデータ */
    var payload: Any? = payload
        /**
         * Replaced only by openAndAwait when it gets a non-null argument, and set back to null
         * when that call ends.
         */
        private set

    /** 非同期実行のシリアル化に使う */
    private val mutex = Mutex()

    /** 表示フラグ */
    private var opened = false

    /** アクションイベントのコールバック */
    private var actionListener: ((DialogEvent) -> Unit)? = null

    /** ダイアログの表示状態を返す */
    val isShowing: Boolean
        get() = opened || stateCont.value != null

    /**
     * アクションの種類
     */
    enum class DialogAction {
        /** 肯定 */
        Positive,

        /** 否定 */
        Negative,

        /** キャンセル */
        Cancel,
    }

    fun dismissWithError(
        action: DialogAction,
        ex: Throwable = CancellationException("action=$action"),
    ) {
        // The listener runs before the caller resumes, so it still sees the payload that
        // openAndAwait clears on exit.
        fireOnAction(action)
        resumeWithError(ex)
    }

    fun dismissWithResult(
        action: DialogAction,
        result: Any?,
    ) {
        fireOnAction(action)
        completeWith(result)
    }

    /**
     * エラーで再開する。
     */
    fun resumeWithError(ex: Throwable) {
        val cont = stateCont.value
        // A missing or inactive continuation means nothing is waiting, so repeated dismissals do
        // nothing.
        if (cont != null && cont.isActive) {
            cont.resumeWithException(ex)
        }
    }

    fun fireOnAction(action: DialogAction) {
        app.domain.ServiceLocator.logcat.i("fireOnAction: action=$action")
        actionListener?.invoke(
            DialogEvent(action, payload)
        )
    }

    class DialogEvent(
        val action: DialogAction,
        private val payload: Any?
    )
    /**
     * ダイアログを表示して操作完了を待機する。
     * @param newPayload ダイアログ表示に使うデータ
     * @param listener アクションが発生した場合のコールバック
     * @return ダイアログの情報
     */
    suspend fun openAndAwait(
        newPayload: Any? = null,
        listener: ((DialogEvent) -> Unit)? = null,
    ): Any? {
        // 既に開いている場合はキャンセル例外を投げる
        if (!mutex.tryLock()) {
            // A second call made while the first is still waiting fails at once rather than
            // waiting for the lock.
            throw CancellationException("openAndAwait: dialog is already open.")
        }

        try {
            // データを更新する
            if (newPayload != null) {
                this.payload = newPayload
            }
            this.actionListener = listener

            // コルーチンを中断してダイアログを表示させる（ダイアログ側で完了呼び出しを実施）
            return suspendCancellableCoroutine { cont ->
                synchronized(this) {
                    // Storing the continuation in Compose state makes isShowing true and triggers
                    // recomposition of the dialog.
                    stateCont.value = cont
                }
                cont.invokeOnCancellation {
                    // Cancelling the waiting coroutine hides the dialog without reporting any
                    // action.
                    stateCont.value = null
                }
            }
        } finally {
            this.actionListener = null
            if (newPayload != null) {
                this.payload = null
            }
            // This is cleared on every exit path, so isShowing turns false after a result, an
            // error or a cancellation.
            this.stateCont.value = null
            mutex.unlock()
        }
    }

    fun completeWith(result: Any?) {
        val cont = this.stateCont.value
        if (cont != null && cont.isActive) {
            cont.resumeWith(Result.success(result))
        }
    }
}
