/*
 * Groups one user's identifiers, display name, account, grant string, department type, flags,
 * group id and stores into an immutable value with data-class equality and copy.
 */
package app.batch

import jp.valnoria.domain.model.Store

data class UserInfo2(
    val clientUserId: String,
    val clientUserIdHash: String,
    val representName: String,
    val account: String,
    val plfGrant: String,
    val departmentType: DepartmentType2,
    val needToSetAssignedStore: Boolean,
    val isSpUse: Boolean,
    val stores: List<Store>,
    val groupId: String,
)
