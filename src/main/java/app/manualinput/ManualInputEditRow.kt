/*
 * Holds one row of manual sales input, with titles and optional values.
 */
package app.manualinput

import app.salesinput.SalesSegment

data class ManualInputEditRow(
    val type: SalesSegment,
    val salesTitleResId: Int,
    val sales: Long?,
    val visitorNumTitleResId: Int,
    val visitorNum: Long?,
)
