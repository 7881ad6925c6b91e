/*
 * Holds the user-information response that Moshi decodes from JSON: one user with account and
 * permission fields plus a list of stores, each carrying per-service usage and activation flags.
 * Properties with defaults take them when a key is absent, while a missing non-null property
 * without a default makes the generated adapter throw.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.content.DepartmentType

/**
 * stores falls back to an empty list when the key is absent, and departmentType may be null.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val clientUserId: String,
    val clientUserIdHash: String,
    val representName: String,
    val account: String,
    val plfGrant: String,
    val departmentType: DepartmentType?,
    val stores: List<Store> = listOf(),
    val needToSetAssignedStore: Boolean,
    val isSpUse: Boolean,
    val groupId: String = ""
) {
    /**
     * Only isRegiActive has a default, so every other flag must appear for each store, while genre
     * may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Store(
        val akrCode: String,
        val storeName: String,
        val storeUsageType: StoreUsageType,
        val genre: Genre?,
        val isAirCardApplying: Boolean,
        val isAirCardUse: Boolean,
        val isRenreRenUse: Boolean,
        val isAssignedStore: Boolean,
        val isGopUse: Boolean,
        val isHandyActive: Boolean,
        val isHandyUse: Boolean,
        val isHpgUse: Boolean,
        val isInfomartUse: Boolean,
        val isPayqrUse: Boolean,
        val isRbActive: Boolean,
        val isRbUse: Boolean,
        val isRegiActive: Boolean = false,
        val isRegiUse: Boolean,
        val isReserveUse: Boolean,
        val isShiftActive: Boolean,
        val isShiftUse: Boolean,
        val isWaitUse: Boolean,
        val isPayActive: Boolean
    ){
        /**
         * Both code and name are required whenever genre is present.
         */
        data class Genre(val code: String, val name: String)
    }
}
