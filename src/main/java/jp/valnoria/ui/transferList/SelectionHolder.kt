/*
 * Pairs the selector's read-only selection flow with its setter.
 */
package jp.valnoria.ui.transferList

import kotlinx.coroutines.flow.StateFlow

class SelectionHolder<T : Any>(
    val itemFlow: StateFlow<T>,
    private val setItem: (T, Boolean) -> Unit
)
