/*
 * Converts the response-layer ApiStatus to the domain ApiStatus, mapping each constant to the
 * constant of the same name.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.domain.model.ApiStatus

/**
 * The when has no else branch and is used as a value, so it must be exhaustive: a new response
 * constant stops compilation until it is mapped here.
 */
fun jp.valnoria.infrastructure.api.response.ApiStatus.toModel() = when (this) {
    jp.valnoria.infrastructure.api.response.ApiStatus.UNUSED -> ApiStatus.UNUSED
    jp.valnoria.infrastructure.api.response.ApiStatus.AVAILABLE -> ApiStatus.AVAILABLE
    jp.valnoria.infrastructure.api.response.ApiStatus.UNAVAILABLE -> ApiStatus.UNAVAILABLE
}
