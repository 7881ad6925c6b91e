/*
 * Models one store as a data class with its code, name, usage type, optional genre, and Boolean
 * flags for the services it uses or has active. It also carries a version and a millisecond
 * timestamp for Expirable. The timestamp defaults to the construction time, but copy() keeps the
 * old value unless a new one is passed.
 */
package notification2

import genre.StoreGenre
import jp.valnoria.domain.model.StoreUsageType as StoreUsageType2

data class StoreEntity(
    override val currentVersion: Long,
    override val roomUpdatedAtMilli: Long = System.currentTimeMillis(),
    val akrCode: String,
    val storeName: String,
    val storeUsageType: StoreUsageType2,
    val storeGenreCode: String?,
    val storeGenreName: String?,
    val isAirCardApplying: Boolean,
    val isAirCardUse: Boolean,
    val isAirInvoiceUse: Boolean,
    val isRenreRenUse: Boolean,
    val isAssignedStore: Boolean,
    val isGopUse: Boolean,
    val isHandyActive: Boolean,
    val isHandyUse: Boolean,
    val isHpgUse: Boolean,
    val isInfomartUse: Boolean,
    val isKwsUse: Boolean,
    val isPayqrUse: Boolean,
    val isRbActive: Boolean,
    val isRbUse: Boolean,
    val isRegiActive: Boolean,
    val isRegiUse: Boolean,
    val isReserveUse: Boolean,
    val isShiftActive: Boolean,
    val isShiftUse: Boolean,
    val isWaitUse: Boolean,
    val isPayActive: Boolean,
) : Expirable {

    /**
     * Passes a fixed argument of 5 to the Expirable overload.
     */
    override fun isExpired(): Boolean = isExpired(5L)

    /**
     * Checks only the genre code, never storeGenreName.
     */
    val isGourmet: Boolean
        get() = storeGenreCode == StoreGenre.Gourmet.code

    companion object
}
