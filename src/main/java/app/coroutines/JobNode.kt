/*
 * Base list node tying a handle to its owning job. dispose removes the node from that job.
 */
package app.coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * リンクリストノード
 */
internal abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    /**
     * Reading it in dispose or toString before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport // 生成後にあとから設定される
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() { job.removeNode(this) } // ジョブからこのノードを取り除く
    override fun toString(): String = "$classSimpleName@$hexAddress" +
            "[job@${job.hexAddress}]"

    abstract val onCancelling: Boolean

    abstract fun invoke(cause: Throwable?)
}
