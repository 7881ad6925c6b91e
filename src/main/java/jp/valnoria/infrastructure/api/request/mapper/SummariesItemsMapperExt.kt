package jp.valnoria.infrastructure.api.request.mapper

import app.batch.DisplayItem
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV1
import jp.valnoria.infrastructure.api.content.WrapSummariesItem

/**
 * Each item sends its item name and visibility, in list order under summariesItem.
 */
fun List<DisplayItem>.toRequestV1(): WrapSummariesItem<List<ApiSummaryItemV1>> {
    return WrapSummariesItem(
        summariesItem = this.map { ApiSummaryItemV1(item = it.type.key, visible = it.visible) }
    )
}
