/*
 * Wraps a transferDetail value; as a plain class, equality is identity.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WrapTransferDetail<T>(val transferDetail: T)
