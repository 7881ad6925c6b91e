/*
 * Builds an optional reload action for a deep link; only the monthly-sales-predicted target gets
 * one, which force-enables that figure on the navigation view model.
 */
package app.home

import app.deeplink3.DeepLinkParams
import app.domain.ServiceLocator

/**
 * Returns null for every target except DalleTiaMonthlySalesPredicted.
 */
fun DeepLinkParams.createReloadCoroutine(): (suspend MainNavigationSharedViewModel.() -> Unit)? {
    val reload: suspend MainNavigationSharedViewModel.() -> Unit = {
        try {
            storeSummaryProvider.forceEnableMonthlySalesPredicted(true)
        } catch (t: Throwable) {
            // Failures are logged and reported here and not rethrown.
            ServiceLocator.logcat.e(t)
            ServiceLocator.crashRecorder.report(t)
        }
    }
    return when (target) {
        DeepLinkParams.DeepLinkTarget.DalleTiaMonthlySalesPredicted -> reload

        // これ以外の遷移先の場合はリロード処理は追加しない。
        else -> null
    }
}
