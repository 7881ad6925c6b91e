package jp.valnoria.infrastructure.api.response.mapper.realtime

import notification2.StoreEntity
import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealTimeStoreSummariesPagingWrapper
import mapper.toStore
import realtime.RealTimeStoreSummariesPaging
import store.StoreSummary

/**
 * Each summary takes the first store entity with the same akrCode, so later duplicates in
 * storeEntityList are ignored. allCount is passed through as returned and is not recounted after
 * skipping summaries.
 */
internal fun RealTimeStoreSummariesPagingWrapper.toModel(storeEntityList: List<StoreEntity>) =
    RealTimeStoreSummariesPaging(
        allCount = allCount,
        date = responseDateTime,
        // Summaries without a matching store entity are skipped
        summary =
            summaries.mapNotNull { item ->
                storeEntityList
                    .firstOrNull { it.akrCode == item.akrCode }
                    ?.toStore()
                    ?.let { store -> StoreSummary(store, item.toModel()) }
            },
        regiApiStatus = regiApiStatus.toModel(),
        handyApiStatus = regiApiStatus.toModel(),
    )

/**
 * setNum and visitorNum become the wait counts, and the waitCheckReserve counts become
 * reserveSetNum and reserveVisitorNum.
 */
private fun RealTimeStoreSummariesPagingWrapper.Summary.toModel() =
    RealTimeStoreSummariesPaging.Summary(
        akrCode = akrCode,
        sales = sales,
        goalSales = goalSales,
        salesGoalRate = salesGoalRate,
        salesGoalDiff = salesGoalDiff,
        tableOccupancyRatio = tableOccupancyRatio,
        waitSetNum = setNum,
        waitVisitorNum = visitorNum,
        staffNum = staffNum,
        reserveSetNum = waitCheckReserveSetNum,
        reserveVisitorNum = waitCheckReserveVisitorNum,
        totalReserveSetNum = totalReserveSetNum,
        totalReserveVisitorNum = totalReserveVisitorNum,
    )
