/*
 * Data import kinds keyed by a string code; map looks a kind up by its code and returns null for
 * unknown codes.
 */
package jp.valnoria.infrastructure.enums

import com.squareup.moshi.JsonClass

/**
 * データ取込種別
 */
@JsonClass(generateAdapter = false)
enum class DataImportType(val code: String) {
  Regi("regi"),
  SalesManualInput("sales_manual_input"),
  Cashless("cashless"),
  ;

  companion object {
    val map: Map<String, DataImportType> = DataImportType.entries.associateBy { it.code }
  }
}
