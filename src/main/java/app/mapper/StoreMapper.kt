/*
 * Maps between the domain Store and the persisted StoreEntity in both directions, one item or a
 * whole list at a time. The two private helpers translate the usage type with a when that names
 * every constant and so needs no else branch. Most fields are copied one to one by name.
 */
package app.mapper

import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import notification2.StoreEntity
import jp.valnoria.domain.model.StoreUsageType as StoreUsageType2

private fun toEntityUsageType(type: StoreUsageType): StoreUsageType2 =
  when (type) {
    StoreUsageType.NONE -> StoreUsageType2.NONE
    StoreUsageType.LAST_MONTH -> StoreUsageType2.LAST_MONTH
    StoreUsageType.LAST_YEAR -> StoreUsageType2.LAST_YEAR
  }

private fun toStoreUsageType(type: StoreUsageType2): StoreUsageType =
  when (type) {
    StoreUsageType2.NONE -> StoreUsageType.NONE
    StoreUsageType2.LAST_MONTH -> StoreUsageType.LAST_MONTH
    StoreUsageType2.LAST_YEAR -> StoreUsageType.LAST_YEAR
  }

/**
 * currentVersion is always written as 5, and isAirInvoiceUse and isKwsUse are always written as
 * false, whatever the Store holds.
 */
fun Store.toEntity(): StoreEntity =
  StoreEntity(
    akrCode = akrCode,
    currentVersion = 5L,
    storeName = storeName,
    storeUsageType = toEntityUsageType(storeUsageType),
    storeGenreCode = storeGenreCode,
    storeGenreName = storeGenreName,
    isAirCardApplying = isAirCardApplying,
    isAirCardUse = isAirCardUse,
    isRenreRenUse = isRenreRenUse,
    isAssignedStore = isAssignedStore,
    isGopUse = isGopUse,
    isHandyActive = isHandyActive,
    isHandyUse = isHandyUse,
    isHpgUse = isHpgUse,
    isInfomartUse = isInfomartUse,
    isPayqrUse = isPayqrUse,
    isRbActive = isRbActive,
    isRbUse = isRbUse,
    isRegiActive = isRegiActive,
    isRegiUse = isRegiUse,
    isReserveUse = isReserveUse,
    isShiftActive = isShiftActive,
    isShiftUse = isShiftUse,
    isWaitUse = isWaitUse,
    isPayActive = isPayActive,

    isAirInvoiceUse = false,
    isKwsUse = false
  )

/**
 * currentVersion, isAirInvoiceUse and isKwsUse are not read here, so toEntity applied after
 * toStore resets them to 5 and false.
 */
fun StoreEntity.toStore(): Store =
  Store(
    akrCode = akrCode,
    storeName = storeName,
    storeUsageType = toStoreUsageType(storeUsageType),
    storeGenreCode = storeGenreCode,
    storeGenreName = storeGenreName,
    isAirCardApplying = isAirCardApplying,
    isAirCardUse = isAirCardUse,
    isRenreRenUse = isRenreRenUse,
    isAssignedStore = isAssignedStore,
    isGopUse = isGopUse,
    isHandyActive = isHandyActive,
    isHandyUse = isHandyUse,
    isHpgUse = isHpgUse,
    isInfomartUse = isInfomartUse,
    isPayqrUse = isPayqrUse,
    isRbActive = isRbActive,
    isRbUse = isRbUse,
    isRegiActive = isRegiActive,
    isRegiUse = isRegiUse,
    isReserveUse = isReserveUse,
    isShiftActive = isShiftActive,
    isShiftUse = isShiftUse,
    isWaitUse = isWaitUse,
    isPayActive = isPayActive
  )


/**
 * Keeps the list's size and order, and an empty list maps to an empty list; toStores below behaves
 * the same way.
 */
fun List<Store>.toEntities(): List<StoreEntity> =
  map { it.toEntity() }

fun List<StoreEntity>.toStores(): List<Store> =
  map { it.toStore() }
