/*
 * Maps the dorviTix voucher summary between the domain DorviTix2 and DorviTixEntity. The
 * difference, the retained adjustment and each voucher count and total are copied field by field.
 */
package dailyreport.mapper

import app.entity.DorviTixEntity
import jp.valnoria.domain.model.dailyreport.DorviTix2

/**
 * isTodayInput is not written, because DorviTixEntity has no field for it. The other fields are
 * copied one to one.
 */
internal fun DorviTix2.toDto(): DorviTixEntity {
    return DorviTixEntity(
        difference = difference,
        retainedAdjustment = retainedAdjustment,
        discountVoucherCount = discountVoucherCount,
        discountVoucherTotalAmount = discountVoucherTotalAmount,
        deleteVoucherCount = deleteVoucherCount,
        deleteVoucherTotalAmount = deleteVoucherTotalAmount,
        uncheckedVoucherCount = uncheckedVoucherCount,
        uncheckedVoucherTotalAmount = uncheckedVoucherTotalAmount
    )
}

/**
 * The entity has no isTodayInput, so the value passed in becomes the domain value. The report
 * mapper takes it from the common entity. After a write and read, the flag reflects the caller's
 * argument, not what was held before toDto.
 */
internal fun DorviTixEntity.toDomain(isTodayInput: Boolean): DorviTix2 {
    return DorviTix2(
        difference = difference,
        retainedAdjustment = retainedAdjustment,
        discountVoucherCount = discountVoucherCount,
        discountVoucherTotalAmount = discountVoucherTotalAmount,
        deleteVoucherCount = deleteVoucherCount,
        deleteVoucherTotalAmount = deleteVoucherTotalAmount,
        uncheckedVoucherCount = uncheckedVoucherCount,
        uncheckedVoucherTotalAmount = uncheckedVoucherTotalAmount,
        isTodayInput = isTodayInput
    )
}
