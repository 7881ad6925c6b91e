/*
 * Maps a nullable content DepartmentType to DepartmentType2. Null becomes UNDEFINED, and each
 * other constant becomes its namesake.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.batch.DepartmentType2
import jp.valnoria.infrastructure.api.content.DepartmentType

fun DepartmentType?.toDepartmentTypeModel() = when (this) {
    null -> DepartmentType2.UNDEFINED
    jp.valnoria.infrastructure.api.content.DepartmentType.HEADQUARTERS -> DepartmentType2.HEADQUARTERS
    jp.valnoria.infrastructure.api.content.DepartmentType.BRANCH -> DepartmentType2.BRANCH
}
