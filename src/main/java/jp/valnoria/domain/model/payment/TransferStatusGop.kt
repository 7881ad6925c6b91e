/*
 * Maps numeric GOP transfer status codes to constants, each with a log label and a waiting flag.
 */
package jp.valnoria.domain.model.payment

import androidx.annotation.Keep

@Keep
enum class TransferStatusGop(val code: Int, val logStatus: String, val isWaiting: Boolean = false) {
    UNKNOWN(-1, "unknown"),
    COMPLETION(0, "linked"),
    WAIT_FILE(1, "deposit_day", true),
    WAIT_TRANSFER(2, "planned", true),
    PAYMENT(3, "not_confirmed"),
    CANCEL(4, "stopped");

    companion object {
        private val map = entries.associateBy(TransferStatusGop::code)

        /**
         * The lookup map is built once from all constants; for example, fromCode(2) gives
         * WAIT_TRANSFER with isWaiting true, and fromCode(7) gives UNKNOWN.
         */
        fun fromCode(code: Int) = map[code] ?: UNKNOWN
    }
}
