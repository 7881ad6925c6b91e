package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * トランスファ情報
 */
@JsonClass(generateAdapter = true)
data class TransferInfoRenreRen(
    // 振込日
    val transferDate: LocalDate,

    // 商品コード
    val productCode: String,

    // トランスファ―ステータス
    val transferStatus: Int,

    // 振込金額
    val transferPrice: Long?,

    // 売上金額
    val sales: Long,

    // 手数料
    val commission: Long?,

    // 入金期限日
    val deadlineDate: LocalDate,

    // 商品管理番号
    val productManagementId: String,

    // 有効期限開始日
    val termStartDate: LocalDate,

    // 有効期限終了日
    val termEndDate: LocalDate,

    val akrCode: String
)
