package app.veltatix

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 入出金
 */
data class CashFlowEntity(
    var id: String,

    /**
     * 営業日
     */
    val businessDate: LocalDate,

    /**
     * comment
     */
    val comment: String,

    /**
     * 処理日時
     */
    val processedTime: String,

    /**
     * 金額
     */
    val amount: Long,

    /**
     * 単一カーソル
     */
    val cursor: String = "<DEPRECATED PROPERTY>",

    /**
     * akrCode
     */
    val akrCode: String,

    val registeredDatetime: LocalDateTime,

    val isHeader: Boolean = false,

    /**
     * 作成日時
     */
    val created: LocalDateTime,

    /**
     * 更新日時
     */
    val updated: LocalDateTime
) {

}
