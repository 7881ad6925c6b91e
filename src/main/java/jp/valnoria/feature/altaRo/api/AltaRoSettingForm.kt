/*
 * Request body for the post, carrying the single boolean "subscribe".
 */
package jp.valnoria.feature.altaRo.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class AltaRoSettingForm(
    val subscribe: Boolean,
)
