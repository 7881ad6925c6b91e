/*
 * Base for context elements that all share one Key, so a context keeps at most one of them.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * [Key] をキーとするコンテキスト要素の基底クラス
 */
abstract class ContextElementBase : AbstractCoroutineContextElement(Key)  {
    companion object Key : CoroutineContext.Key<ContextElementBase>
}
