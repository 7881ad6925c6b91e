/*
 * Status payload: a client user id and a required-setting flag.
 */
package jp.valnoria.feature.altaRo.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class AltaRoStatus(
    val clientUserId: String,
    val altaRoSettingRequired: Boolean,
)
