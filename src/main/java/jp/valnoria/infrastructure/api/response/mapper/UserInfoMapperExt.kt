/*
 * Converts a user-info API response into a UserInfo2 model whose stores are domain Store objects,
 * and converts each response store into a StoreEntity for the database. Both store conversions
 * copy the same flags one to one. Both read the genre code and name from the nullable genre, so a
 * missing genre gives null for both.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.api.response.UserInfo
import notification2.StoreEntity
import app.batch.UserInfo2

/**
 * Builds the database row for one store. currentVersion is fixed at 5, and isAirInvoiceUse and
 * isKwsUse are always false whatever the response holds. Every other field comes from the
 * response, with the usage type converted by the entity-side function.
 */
fun UserInfo.Store.toDbStoreEntity(): StoreEntity =
    StoreEntity(
        currentVersion = 5L,
        akrCode = akrCode,
        storeName = storeName,
        storeUsageType = storeUsageType.toStoreUsageTypeEntity(),
        storeGenreCode = genre?.code,
        storeGenreName = genre?.name,
        isAirCardApplying = isAirCardApplying,
        isAirCardUse = isAirCardUse,
        isAirInvoiceUse = false,
        isRenreRenUse = isRenreRenUse,
        isAssignedStore = isAssignedStore,
        isGopUse = isGopUse,
        isHandyActive = isHandyActive,
        isHandyUse = isHandyUse,
        isHpgUse = isHpgUse,
        isInfomartUse = isInfomartUse,
        isKwsUse = false,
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
    )

/**
 * Stores keep their order and count through map, so an empty stores list gives an empty list. The
 * department type goes through its own model conversion.
 */
fun UserInfo.toModel(): UserInfo2 {
    return UserInfo2(
        clientUserId = clientUserId,
        clientUserIdHash = clientUserIdHash,
        representName = representName,
        account = account,
        plfGrant = plfGrant,
        departmentType = departmentType.toDepartmentTypeModel(),
        needToSetAssignedStore = needToSetAssignedStore,
        isSpUse = isSpUse,
        stores = stores.map { it.toModelStore() },
        groupId = groupId,
    )
}

/**
 * Unlike toDbStoreEntity, this sets no version, AirInvoice or Kws fields, and it converts the
 * usage type with the model-side function.
 */
fun UserInfo.Store.toModelStore(): Store {
    return Store(
        akrCode = akrCode,
        storeName = storeName,
        storeUsageType = storeUsageType.toStoreUsageTypeModel(),
        storeGenreCode = genre?.code,
        storeGenreName = genre?.name,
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
}
