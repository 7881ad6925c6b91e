package jp.valnoria.infrastructure.api.request.mapper

import app.batch.DisplayItem
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV1
import jp.valnoria.infrastructure.api.content.WrapSummariesItem

/**
 * Each item sends only its item id, with its amount as price, in list order under data.
 */
fun List<DisplayItem>.toRequestV1(): WrapSummariesItem<List<ApiSummaryItemV1>> {
    return WrapSummariesItem(
        data = this.map { ApiSummaryItemV1(id = it.item.id, price = it.amount) }
    )
}
