package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import jp.valnoria.infrastructure.api.response.ApiStatus

/**
 * 今日時点の時間帯予測売上データクラス
 * @param responseDateTime レスポンスの日時
 * @param forecastSales 予測売上高
 * @param goalSales 月目標売上高
 * @param salesGoalRate 予測売上高・月目標の進捗状況
 * @param sales 売上高
 * @param uncheckedSales 未チェック済み売上高
 * @param orderForecastSales オーダー販売予測売上
 * @param reserveForecastSales 事前オーダー予測売上
 * @param avgCustomerPayment 当月客単価
 * @param avgLunchCustomerPayment ランチ客単価
 * @param avgDinnerCustomerPayment ディナー客単価
 * @param regiApiStatus レジAPIステータス
 * @param rbApiStatus 予約関連のAPIステータス
 * @param handyApiStatus ハンディAPIステータス
 * @param isHandyActive ハンディを使用しているか
 * @param isInputGoalSales 月目標売上高が入力されているか
 * @param isLunchUse ランチを使用しているか
 * @param isRbActive 予約を使用しているか
 */
@JsonClass(generateAdapter = true)
data class RealTimeForecastSales(
    val isHandyActive: Boolean,
    val isInputGoalSales: Boolean,
    val isLunchUse: Boolean,
    val isRbActive: Boolean,
    val akrCode: String,
    val responseDateTime: LocalDateTime,
    val forecastSales: Long?,
    val goalSales: Long?,
    val salesGoalRate: Double?,
    val sales: Long?,
    val uncheckedSales: Long?,
    val orderForecastSales: Long?,
    val reserveForecastSales: Long?,
    val avgCustomerPayment: Long,
    val avgLunchCustomerPayment: Long,
    val avgDinnerCustomerPayment: Long,
    val regiApiStatus: ApiStatus,
    val rbApiStatus: ApiStatus,
    val handyApiStatus: ApiStatus
)
