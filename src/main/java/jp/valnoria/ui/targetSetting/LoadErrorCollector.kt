/*
 * Shows the content container while the emitted error is null and the footer container once any
 * throwable arrives, so exactly one is visible.
 */
package jp.valnoria.ui.targetSetting

import app.databinding.ConfirmDialogBinding
import app.ui.util.showIf
import kotlinx.coroutines.flow.FlowCollector

class LoadErrorCollector(
    private val binding: ConfirmDialogBinding,
) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) {
        handleError(value)
    }

    private fun handleError(e: Throwable?) {
        binding.contentContainer.showIf(e == null)
        binding.footerContainer.showIf(e != null)
    }
}
