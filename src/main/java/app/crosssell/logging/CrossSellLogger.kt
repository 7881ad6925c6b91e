/*
 * Sends page-view and close-tap log events for CrossSellActivity, building both events from the
 * same description and parameter maps derived from the CrossSellData2.
 */
package app.crosssell.logging

import app.boxing.nullIfBlank
import crosssell.CrossSellData2
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import jp.valnoria.ui.crosssell.CrossSellActivity

fun CrossSellActivity.logPageView(data: CrossSellData2) {
    mateLog(
        viewName = data.viewName,
        event = LogEventNames.PageView,
        description = catalogParams(data),
        parameters = typeParams(data),
    )
}

fun CrossSellActivity.logNavigationCloseTap(data: CrossSellData2) {
    mateLog(
        viewName = data.viewName,
        feature = CommonLogFeature.NavigationTop.code,
        function = CommonLogFunction.Close.code,
        event = LogEventNames.Tap,
        description = catalogParams(data),
        parameters = typeParams(data),
    )
}

private fun catalogParams(data: CrossSellData2): Map<String, String> {
    return buildMap {
        // Yields an empty map when catalogId is null or nullIfBlank drops it.
        data.catalogId?.nullIfBlank()?.let { put(CatalogParamKey.CATALOG_ID.code, it) }
    }
}

private fun typeParams(data: CrossSellData2): Map<String, String> {
    return buildMap {
        // TYPE is always present, with service types A and B giving A,B, while the AKR code is
        // added only when nullIfBlank keeps it.
        put(TypeParamKey.TYPE.code, data.serviceType.joinToString(","))
        data.akrCode.nullIfBlank()?.let { put(TypeParamKey.AKR_CODE.code, it) }
    }
}
