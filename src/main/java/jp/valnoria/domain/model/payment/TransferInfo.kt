/*
 * A transfer's date, its product code and a code that may be null.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

interface TransferInfo {
    val code: Long?

    val productCode: TransferProductCode

    val transferDate: LocalDate
}
