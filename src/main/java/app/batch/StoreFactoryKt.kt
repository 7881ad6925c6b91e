/*
 * Builds a Store from named arguments, so callers set only the fields they care about while every
 * other field takes an empty, NONE, null or false default. It holds no state and only forwards
 * values to the Store constructor.
 */
package app.batch

import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType

/**
 * Forwarding is positional, so the argument list below must follow Store's constructor order,
 * which places storeUsageType after the genre code and name, unlike this function's parameter
 * list.
 */
internal fun createStore(
    akrCode: String = "",
    storeName: String = "",
    storeUsageType: StoreUsageType = StoreUsageType.NONE,
    storeGenreCode: String? = null,
    storeGenreName: String? = null,
    isAirCardApplying: Boolean = false,
    isAirCardUse: Boolean = false,
    isRenreRenUse: Boolean = false,
    isAssignedStore: Boolean = false,
    isGourmet: Boolean = false,
    isGopUse: Boolean = false,
    isHandyActive: Boolean = false,
    isHandyUse: Boolean = false,
    isOption8: Boolean = false,
    isOption9: Boolean = false,
    isOption10: Boolean = false,
    isOption11: Boolean = false,
    isOption12: Boolean = false,
    isOption13: Boolean = false,
    isOption14: Boolean = false,
    isOption15: Boolean = false,
    isOption16: Boolean = false,
    isOption17: Boolean = false,
    isOption18: Boolean = false
): Store =
    Store(
        akrCode,
        storeName,
        storeGenreCode,
        storeGenreName,
        storeUsageType,
        isAirCardApplying,
        isAirCardUse,
        isRenreRenUse,
        isAssignedStore,
        isGourmet,
        isGopUse,
        isHandyActive,
        isHandyUse,
        isOption8,
        isOption9,
        isOption10,
        isOption11,
        isOption12,
        isOption13,
        isOption14,
        isOption15,
        isOption16,
        isOption17,
        isOption18
    )
