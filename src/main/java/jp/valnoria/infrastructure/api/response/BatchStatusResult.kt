package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/** バッチステータスレスポンスモデル */
@JsonClass(generateAdapter = true)
data class BatchStatusResult(
    val batchStatus: BatchStatus,
) {
    /** バッチステータス */
    @JsonClass(generateAdapter = true)
    data class BatchStatus(
        /** 最新の対象日 */
        val latestDate: String,
        /** 実行開始時刻 */
        val lastStartDatetime: LocalDateTime,
        /** 実行完了時刻 */
        val lastFinishDatetime: LocalDateTime,
        /** OES情報 */
        val oes: Oes,
    ) {
        /** OES */
        @JsonClass(generateAdapter = true)
        data class Oes(
            /** 完了フラグ */
            val isCompleted: Boolean,
            /** 最新の対象日 */
            val latestDate: String,
        )
    }
}
