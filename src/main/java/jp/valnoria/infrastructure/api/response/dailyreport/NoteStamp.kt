/*
 * Holds one element of a note's noteStamps list; all five properties are required, none defaulted.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class NoteStamp(
    val clientUserId: String,
    val modifiedAt: LocalDateTime,
    val representName: String,
    val stampCode: String,
    val stampId: String
)
