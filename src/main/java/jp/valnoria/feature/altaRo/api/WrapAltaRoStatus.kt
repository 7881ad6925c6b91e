package jp.valnoria.feature.altaRo.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Wraps the payload as {"altaRoStatus": ...}. T is the payload type.
 */
@JsonClass(generateAdapter = true)
@Keep
internal class WrapAltaRoStatus<T>(val altaRoStatus: T)
