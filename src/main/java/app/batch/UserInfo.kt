package app.batch

import jp.valnoria.infrastructure.api.content.DepartmentType

/**
 * Not Parcelable itself, although each element of stores is.
 */
data class UserInfo2(
    val clientUserId: String,
    val clientUserIdHash: String,
    val representName: String,
    val account: String,
    val plfGrant: String,
    val departmentType: DepartmentType,
    val needToSetAssignedStore: Boolean,
    val isSpUse: Boolean,
    val stores: List<SummaryWithStore>,
    val groupId: String,
)
