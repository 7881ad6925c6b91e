/*
 * Holds a typed value under the single JSON property transferInfoDetail.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WrapTransferInfoDetail<T>(val transferInfoDetail: T)
