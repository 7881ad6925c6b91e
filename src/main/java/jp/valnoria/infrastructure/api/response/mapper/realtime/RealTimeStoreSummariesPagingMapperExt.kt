/*
 * Converts a paged real-time store summary response into the app's paging model, attaching to each
 * summary the store it belongs to. The private summary mapper copies fields one by one, and the
 * public mapper uses it for each matched item.
 */
package jp.valnoria.infrastructure.api.response.mapper.realtime

import notification2.StoreEntity
import app.mapper.toStore
import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealTimeStoreSummariesPagingWrapper
import app.realtime.RealTimeStoreSummariesPaging

/**
 * For each summary, this searches storeEntityList for the first entity with an equal akrCode, so a
 * duplicate code uses the earlier entity. Summary order is kept: summaries A, B and C with
 * entities for A and C give the pairs A and C. allCount is copied as is and is not recounted after
 * dropping.
 */
internal fun RealTimeStoreSummariesPagingWrapper.toModel(storeEntityList: List<StoreEntity>) =
    RealTimeStoreSummariesPaging(
        allCount = allCount,
        responseDateTime = responseDateTime,
        // Summaries without a matching store entity are skipped
        summaries =
            summaries.mapNotNull { item ->
                storeEntityList
                    .firstOrNull { it.akrCode == item.akrCode }
                    ?.let { it.toStore() to item.toModel() }
            },
        regiApiStatus = regiApiStatus.toModel(),
        rbApiStatus = rbApiStatus.toModel(),
    )

/**
 * Copies the counts field by field.
 */
private fun RealTimeStoreSummariesPagingWrapper.Summary.toModel() =
    RealTimeStoreSummariesPaging.Summary(
        akrCode = akrCode,
        sales = sales,
        goalSales = goalSales,
        salesGoalRate = salesGoalRate,
        salesGoalDiff = salesGoalDiff,
        tableOccupancyRatio = tableOccupancyRatio,
        setNum = setNum,
        visitorNum = visitorNum,
        staffNum = staffNum,
        waitCheckReserveSetNum = waitCheckReserveSetNum,
        waitCheckReserveVisitorNum = waitCheckReserveVisitorNum,
        totalReserveSetNum = totalReserveSetNum,
        totalReserveVisitorNum = totalReserveVisitorNum,
    )
