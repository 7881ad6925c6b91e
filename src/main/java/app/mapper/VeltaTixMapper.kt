/*
 * Converts register check records between two forms: the stored row with its deposit and
 * withdrawal rows, and the list item, whose cash breakdown sits in a nested
 * ExpectedRegiCashDetail. Reading moves the breakdown fields from the entity into the detail and
 * maps each deposit and withdrawal in list order. Writing does the reverse, stamps every row of
 * one call with a single timestamp, and builds child row ids from the parent id and the child's
 * position. The middle function returns its argument unchanged.
 */
package app.mapper

import app.veltatix.VeltaTixEntity
import app.veltatix.VeltaTixWithRelation
import dorvitix.ExpectedRegiCashDetail
import dorvitix.VeltaTix
import java.time.LocalDateTime

/** Stored daily register checks with their deposits and withdrawals, as list items. */
fun List<VeltaTixWithRelation>.toVeltaTixList(): List<VeltaTix> = map { relation ->
    val entity = relation.veltaTix
    // A null comment list on the stored row becomes an empty list, and the totals are copied as
    // stored, not recomputed from the deposit and withdrawal lists.
    VeltaTix(
        id = entity.veltaTixId,
        actualRegiCash = entity.actualRegiCash,
        akrCode = entity.akrCode,
        businessDate = entity.businessDate,
        comments = entity.comments ?: emptyList<String>(),
        difference = entity.difference,
        expectedRegiCash = entity.expectedRegiCash,
        expectedRegiCashDetail = ExpectedRegiCashDetail(
            changeWithoutCashPayment = entity.changeWithoutCashPayment,
            deposits = relation.deposits.map { ExpectedRegiCashDetail.Deposit(it.amount, it.comment, it.processedDateTime) },
            startRegiCash = entity.startRegiCash,
            taxIncludedCashSales = entity.taxIncludedCashSales,
            todayRetainedAdjustment = entity.todayRetainedAdjustment,
            totalDeposit = entity.totalDeposit,
            totalWithdrawal = entity.totalWithdrawal,
            withdrawals = relation.withdrawals.map { ExpectedRegiCashDetail.Withdrawal(it.amount, it.comment, it.processedDateTime) },
        ),
        isMultiple = entity.isMultiple,
        isSelectAllStore = entity.isSelectAllStore,
        nextDayRetainedAdjustment = entity.nextDayRetainedAdjustment,
        cursor = entity.cursor,
        storeName = entity.storeName,
    )
}

/** The stored list items as the paged list holds them; both are the same record. */
fun toVeltaTixEntityList(list: List<VeltaTix>): List<app.entity.VeltaTixEntity> = list

/** List items as stored rows, with their deposits and withdrawals. */
fun List<VeltaTix>.toVeltaTixDbEntities(): List<VeltaTixEntity> {
    // Read once before mapping, so created and updated are equal on every row produced by one
    // call, however long the list.
    val now = LocalDateTime.now()
    return map { item ->
        val detail = item.expectedRegiCashDetail
        VeltaTixEntity(
            veltaTixId = item.id,
            actualRegiCash = item.actualRegiCash,
            akrCode = item.akrCode,
            businessDate = item.businessDate,
            comments = item.comments,
            difference = item.difference,
            expectedRegiCash = item.expectedRegiCash,
            isMultiple = item.isMultiple,
            nextDayRetainedAdjustment = item.nextDayRetainedAdjustment,
            cursor = item.cursor,
            created = now,
            updated = now,
            changeWithoutCashPayment = detail.changeWithoutCashPayment,
            startRegiCash = detail.startRegiCash,
            taxIncludedCashSales = detail.taxIncludedCashSales,
            todayRetainedAdjustment = detail.todayRetainedAdjustment,
            totalDeposit = detail.totalDeposit,
            totalWithdrawal = detail.totalWithdrawal,
            isSelectAllStore = item.isSelectAllStore,
            storeName = item.storeName,
        ).apply {
            // Deposits and withdrawals are assigned in apply after construction. Each child id is
            // the parent id, an underscore and the list index, so a check with id 12 gets deposit
            // ids 12_0 and 12_1 in list order; reordering the list changes which entry receives
            // which id.
            deposits = detail.deposits.mapIndexed { index, deposit ->
                VeltaTixEntity.DepositEntity("${item.id}_$index", item.id, deposit.amount, deposit.comment, deposit.processedDateTime)
            }
            // Withdrawals are numbered from 0 on their own, so the first withdrawal of check 12 is
            // also 12_0, alongside the deposit with that id.
            withdrawals = detail.withdrawals.mapIndexed { index, withdrawal ->
                VeltaTixEntity.WithdrawalEntity("${item.id}_$index", item.id, withdrawal.amount, withdrawal.comment, withdrawal.processedDateTime)
            }
        }
    }
}
