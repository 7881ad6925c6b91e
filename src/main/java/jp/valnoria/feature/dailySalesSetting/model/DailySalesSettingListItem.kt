/*
 * Pairs one daily sales config entity with its store as a single list row, with a Moshi-generated
 * JSON adapter.
 */
package jp.valnoria.feature.dailySalesSetting.model

import com.squareup.moshi.JsonClass
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

@JsonClass(generateAdapter = true)
data class DailySalesSettingListItem(
    val config: DailySalesConfigEntity,
    val store: Store
)
