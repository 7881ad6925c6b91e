/*
 * Converts store summary responses into summary entities and display items. toSummaryEntities keys
 * each entity by its akrCode. The two toModel functions resolve each item name through
 * DisplayItem.typeMap, trying an interval-specific key before the plain one, and they drop and log
 * any item that resolves to nothing. V1 marks every result as a default item, while V2 takes that
 * flag from the response.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.domain.ServiceLocator
import app.batch.BatchInterval
import app.batch.DisplayItem
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV1
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV2
import jp.valnoria.infrastructure.api.response.StoreSummary
import notification2.SummaryEntity
import java.time.LocalDateTime

/**
 * now is evaluated once per call, so all entities from one list share the same modifiedAt.
 */
fun List<StoreSummary.Summary>.toSummaryEntities(now: LocalDateTime = LocalDateTime.now())
        : List<SummaryEntity> = map {
    SummaryEntity(
        id = it.akrCode,
        sales = it.sales,
        salesTargetRate = it.salesTargetRate,
        foodCostRate = it.foodCostRate,
        laborCostRate = it.laborCostRate,
        updated = now
    )
}

fun List<ApiSummaryItemV1>.toModelV1(type: BatchInterval): List<DisplayItem> {
    // The map is fetched once per call, before the loop, and shared by every lookup.
    val typeMap = DisplayItem.typeMap()
    return this.mapNotNull { apiSummaryItem ->
        // Prefer the interval-specific key, fall back to the plain item key
        val summaryItemType = typeMap["${apiSummaryItem.item}/${type.value}"]
            ?: typeMap[apiSummaryItem.item]
        // For example, item A under an interval whose value is B is looked up as "A/B" and then as
        // "A". If both lookups miss, the item is logged and left out, so the output can be shorter
        // than the input.
        if (summaryItemType == null) {
            ServiceLocator.logcat.e("missing summaryItem ${apiSummaryItem.item}")
            null
        } else {
            DisplayItem(
                type = summaryItemType,
                visible = apiSummaryItem.visible,
                isDefault = true
            )
        }
    }
}

fun List<ApiSummaryItemV2>.toModelV2(type: BatchInterval): List<DisplayItem> {
    val typeMap = DisplayItem.typeMap()
    return this.mapNotNull { apiSummaryItem ->
        // Prefer the interval-specific key, fall back to the plain item key
        val summaryItemType = typeMap["${apiSummaryItem.item}/${type.value}"]
            ?: typeMap[apiSummaryItem.item]
        // Unlike V1, this logs a warning that names the interval-specific key, and isDefault is
        // taken from the response.
        if (summaryItemType == null) {
            ServiceLocator.logcat.w("missing StoreSummaryItem.Item for ${apiSummaryItem.item}/${type.value}")
            null
        } else {
            DisplayItem(
                type = summaryItemType,
                visible = apiSummaryItem.visible,
                isDefault = apiSummaryItem.isDefault
            )
        }
    }
}
