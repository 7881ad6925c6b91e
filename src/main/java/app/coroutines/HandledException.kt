/*
 * Pairs an exception with a handled flag that flips atomically, only once, from 0 to 1, through
 * one field updater shared by all instances.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * 例外と、それが処理済みかどうかを保持する。
 */
open class HandledException(
    /** 発生した例外 */
    @JvmField val cause: Throwable,
    handled: Boolean = false,
) {
    @Volatile
    private var `_handled$volatile`: Int = if (handled) 1 else 0

    /**
     * 例外が処理済みかどうかを返す
     */
    val isHandled: Boolean get() = handledUpdater.get(this) == 1

    /**
     * 未処理の場合は(-> true)、処理済みとマークする
     * それ以外の場合 (既にマークされている) false を返す
     */
    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    /**
     * この例外のクラス名とその原因を格納する文字列表現を返す。
     *  サブクラスでオーバーライド可能。
     */
    override fun toString(): String = "$classSimpleName[$cause]"

    companion object {
        /**
         * The name string must match the volatile field exactly, or the updater fails when the
         * class loads.
         */
        private val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled\$volatile")
    }
}
