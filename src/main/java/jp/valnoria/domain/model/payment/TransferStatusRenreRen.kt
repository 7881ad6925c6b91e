/*
 * Maps RenreRen transfer status integers to constants with log labels; fromStatus returns
 * UNDEFINED for any value not listed, such as 5.
 */
package jp.valnoria.domain.model.payment

import androidx.annotation.Keep

@Keep
enum class TransferStatusRenreRen(val status: Int, val logStatus: String) {
    TRANSFERRED(0, "transferred"), PLANNED(1, "planned"), NOT_CONFIRMED(2, "not_confirmed"), STOPPED(3, "stopped"), UNDEFINED(99999, "undefined");

    companion object {
        private val map = entries.associateBy(TransferStatusRenreRen::status)

        fun fromStatus(status: Int) = map[status] ?: UNDEFINED
    }
}
