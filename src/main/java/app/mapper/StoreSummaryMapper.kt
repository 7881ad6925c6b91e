/*
 * Flattens joined summary-and-store rows into SummaryWithStore values. Identity fields and usage
 * flags come from the row's store part, and sales and the three rate figures come from its summary
 * part.
 */
package app.mapper

import app.batch.SummaryWithStore
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.domain.model.StoreUsageType as StoreUsageType2
import notification2.SummaryWithStoreEntity

/**
 * Names every constant, so the when needs no else branch.
 */
private fun toStoreUsageType(type: StoreUsageType2): StoreUsageType =
  when (type) {
    StoreUsageType2.NONE -> StoreUsageType.NONE
    StoreUsageType2.LAST_MONTH -> StoreUsageType.LAST_MONTH
    StoreUsageType2.LAST_YEAR -> StoreUsageType.LAST_YEAR
  }


/**
 * Only some of the store flags are copied, and isRegiActive and isPayActive, for example, are not
 * read. The store's isGourmet is exposed as isGourmetGenreStore.
 */
fun List<SummaryWithStoreEntity>.toSummaries(): List<SummaryWithStore> =
  map {
    SummaryWithStore(
      akrCode = it.store.akrCode,
      storeName = it.store.storeName,
      storeUsageType = toStoreUsageType(it.store.storeUsageType),
      isAssignedStore = it.store.isAssignedStore,
      isRegiUse = it.store.isRegiUse,
      isHandyActive = it.store.isHandyActive,
      isHandyUse = it.store.isHandyUse,
      isInfomartUse = it.store.isInfomartUse,
      isRbActive = it.store.isRbActive,
      isShiftActive = it.store.isShiftActive,
      isShiftUse = it.store.isShiftUse,
      isRbUse = it.store.isRbUse,
      isRenreRenUse = it.store.isRenreRenUse,
      isAirCardUse = it.store.isAirCardUse,
      isWaitUse = it.store.isWaitUse,
      isReserveUse = it.store.isReserveUse,
      sales = it.summary.sales,
      salesTargetRate = it.summary.salesTargetRate,
      foodCostRate = it.summary.foodCostRate,
      laborCostRate = it.summary.laborCostRate,
      isGourmetGenreStore = it.store.isGourmet
    )
  }
