/*
 * Holds one real-time store snapshot: sales and budget figures, reservation counts, and the status
 * of the register and reservation-book APIs. Five fields are required: the store code, response
 * time, both API statuses and customer payment. All other figures may be null.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

import jp.valnoria.infrastructure.api.response.ApiStatus

/**
 * generateAdapter asks Moshi for a generated adapter, which is the RealTimeStoreStatusJsonAdapter
 * shown next. A new property must also be added to that adapter's options, its read loop and
 * toJson.
 */
@JsonClass(generateAdapter = true)
data class RealTimeStoreStatus(
  val akrCode: String, // （ＩＤ）アキレス店舗コード
  val customerNum: Long?, // 客数
  val dailyBudget: Long?, // 本日予算
  val exDiscAmmount: Long?, // 直接値引き・サービス
  val responseDateTime: LocalDateTime, // 応答日時
  val sales: Long?, // 売上
  val setNum: Long?, // セット数

  val totalReservePersonNum: Long?, // 来店済み＋入店待ち＋来店予定の人組数合計
  val totalReserveSetNum: Long?, // 来店済み＋入店待ち＋来店予定のセット数合計
  val waitCheckReservePersonNum: Long?, // 来店済みのお客様の人組数
  val waitCheckReserveSetNum: Long?, // 来店済みのお客様のセット数合計
  val waitVisitReservePersonNum: Long?, // 入店待ち＋来店予定の人組数合計
  val waitVisitReserveSetNum: Long?, // 入店待ち＋来店予定のセット数合計

  val regiApiStatus: ApiStatus, // レジAPI情報
  val rbApiStatus: ApiStatus, // 予約台帳API情報
  val customerPayment: Long, // お客様からの預り金(現金)
  val salesGoalRate: Double?, // 予算達成率
)
