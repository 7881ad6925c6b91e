/*
 * Holds any typed payload under the single JSON property stores.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrapStores<T>(val stores: T)
