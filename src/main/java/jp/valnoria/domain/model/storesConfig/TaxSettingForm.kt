/*
 * Carries one required isTaxIncluded flag, read and written as JSON.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TaxSettingForm(
  public val isTaxIncluded: Boolean,
)
