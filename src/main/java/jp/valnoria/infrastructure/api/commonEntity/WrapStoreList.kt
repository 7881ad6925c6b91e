/*
 * Generic one-field envelope holding a store list under the key "storeList".
 */
package jp.valnoria.infrastructure.api.commonEntity

import com.squareup.moshi.JsonClass

// {
//      "storeList":
// }
//
// 店舗一覧を返却する際に使用するスキーマ
@JsonClass(
    generateAdapter = true,
)
data class WrapStoreList<T>(
    val storeList: T,
)
