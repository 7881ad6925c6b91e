/*
 * Holds a decoded payment transfer schedule: overall totals, four status flags, and three lists of
 * per-period Transfer entries. totalTransferPrice, totalCommission and totalAdjustment default to
 * null and may be absent. Every other field is required. TransferInfoDetailJsonAdapter's
 * default-mask handling depends on exactly which constructor parameters have defaults.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

// 振込予定

@JsonClass(generateAdapter = true)
data class TransferInfoDetail(

    val totalTransferPrice: Long? = null,

    /** 販売金額合計
     */
    val totalSales: Long,

    /** 手数料合計
     */
    val totalCommission: Long? = null,

    val totalAdjustment: Long? = null,

    /** 支払審査中
     */
    val isPending: Boolean, // 4

    /** 処理準備中
     */
    val isWaiting: Boolean, //5

    /** 一部停止(処理停止)
     */
    val isPartiallySuspended: Boolean, // 6

    /** 支払処理停止中
     */
    val isStopped: Boolean, // 7

    /** 後払い振込予定リスト
     */
    val payTransferInfoList: List<Transfer>, // 8

    /** PayPay実店舗振込予定リスト
     */
    val payqrTransferInfoList: List<Transfer>, // 9

    /** 予約販売振込予定リスト
     */
    val gopTransferInfoList: List<Transfer>, // 10

){
    /**
     * One transfer for a single aggregation period. transferStatus is a raw integer code, and only
     * transferPrice, commission and totalAdjustment may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class Transfer(

        /** 支払ステータス
         */
        val transferStatus: Int, // 0

        /** 振込予定金額
         */
        val transferPrice: Long? = null, // 1

        /** 販売金額
         */
        val sales: Long, // 2

        /** 手数料
         */
        val commission: Long? = null, // 3

        val totalAdjustment: Long? = null, // 4

        /** 集計期間開始日
         */
        val termStartDate: LocalDate, // 5

        /** 集計期間終了日
         */
        val termEndDate: LocalDate, // 6

        /** AKRコード
         */
        val akrCode: String // 7
    )
}
