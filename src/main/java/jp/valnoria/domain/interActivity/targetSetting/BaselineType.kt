/*
 * Names the two baseline kinds; JSON carries them by their constant names.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BaselineType { PrevYear, PrevMonth }
