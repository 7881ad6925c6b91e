/*
 * Threshold settings with an akrCode; only lunchUseBeforeTime may be null or missing in JSON.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ThresholdsSettingForm(
  public val akrCode: String,
  public val isOutsideEnabled: Boolean,
  public val lunchUseDisabled: Boolean,
  public val lunchUseBeforeTime: String?,
)
