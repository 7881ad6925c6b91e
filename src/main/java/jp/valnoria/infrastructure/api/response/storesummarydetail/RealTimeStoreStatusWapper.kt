/*
 * Wraps one RealTimeStoreStatus under the required JSON key "storeStatus".
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealTimeStoreStatusWapper(
    val storeStatus : RealTimeStoreStatus,
)
