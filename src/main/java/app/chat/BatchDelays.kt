/*
 * Carries two optional delay dates, batchDelayDate and oesDelayDate, both null when not given.
 */
package app.chat

import java.time.LocalDate

data class BatchDelays(
    val batchDelayDate: LocalDate? = null,
    val oesDelayDate: LocalDate? = null,
)
