/*
 * Maps the API's StoreUsageType enum onto the domain StoreUsageType, constant by constant.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.infrastructure.api.response.StoreUsageType
import jp.valnoria.domain.model.StoreUsageType as StoreUsageType2

/**
 * The when is exhaustive, so a new API constant stops compilation until it gets a branch.
 */
fun StoreUsageType.toStoreUsageTypeEntity(): StoreUsageType2 = when (this) {
    StoreUsageType.NONE -> StoreUsageType2.NONE
    StoreUsageType.LAST_MONTH -> StoreUsageType2.LAST_MONTH
    StoreUsageType.LAST_YEAR -> StoreUsageType2.LAST_YEAR
}

/**
 * Gives the same result as toStoreUsageTypeEntity, with the target type written out as a full
 * name.
 */
fun StoreUsageType.toStoreUsageTypeModel(): jp.valnoria.domain.model.StoreUsageType =
    when (this) {
        StoreUsageType.NONE -> jp.valnoria.domain.model.StoreUsageType.NONE
        StoreUsageType.LAST_MONTH -> jp.valnoria.domain.model.StoreUsageType.LAST_MONTH
        StoreUsageType.LAST_YEAR -> jp.valnoria.domain.model.StoreUsageType.LAST_YEAR
    }
