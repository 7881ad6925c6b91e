/*
 * Serializes fixed sample DTOs with the shared Moshi instance and checks that they survive a round
 * trip. runMoshiRoundTrip builds one PushPayload and one DailyReportCostStatus, including nested
 * types and enum values, and passes each one to moshiTest. moshiTest encodes the object with an
 * adapter for the reified class and decodes the JSON back. It then requires the decoded object to
 * equal the original and requires each listed key to appear quoted in the JSON; any mismatch
 * throws IllegalStateException through error.
 */
package app.galridor

import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.infrastructure.push.PushPayload
import app.moshi.adapter.MoshiProvider
import util.parseDashedDate

/* For galriDor R8 repackage test. */

/** Moshiを使って DTO の encode/decode を実施する. */
fun runMoshiRoundTrip() {
    // test moshi (Enumクラスとともに確認).
    PushPayload(
            category = "a", pushNotificationId = "b", noteId = "c", notificationId = "d",
            scheduledDate = "e", targetYearMonth = "f", text = "g", transferYearMonth = "h",
            url = "i", weekStartDate = "k", weekEndDate = "j"
    ).moshiTest()

    // The nested Cost, CustomItem and RealtimeShift values let the key list for this class check
    // fields and enums below the top level, such as costCategoryType and shiftApiStatus.
    DailyReportCostStatus(
            akrCode = "a", storeName = "b",
            businessDate = "2024-1-1".parseDashedDate(),
            costs = listOf(
                    DailyReportCostStatus.Cost(costItemId = "c", costItemName = "d", costTaxExcluded = 0, costCategoryType = DailyReportCostCategoryType.LABOR_COST)),
            customItems = listOf(
                    DailyReportCostStatus.CustomItem(customItemId = "e", customItemName = "f", value = 0.0)),
            isShiftUse = true,
            isLunchUse = true,
            isOutsideUse = true,
            realtimeShift = DailyReportCostStatus.RealtimeShift(
                    shiftLaborCost = 0, isIncomplete = true, shiftApiStatus = ApiStatus.AVAILABLE),
            manualInput = DailyReportCostStatus.ManualInput(outsideVisitorNum = 1),
            aircardInfo = DailyReportCostStatus.AircardInfo(aircardFoodCost = 2, aircardOtherCost = 1)
    ).moshiTest()
}

/** encode/decode して元のオブジェクトとの一致と JSON のキーを検証する. */
private inline fun <reified T : Any> T.moshiTest() {
    // T is reified, so the class comes from the static type at the call site. The when below
    // matches that Class exactly, so any other class reaches the unsupported branch.
    val clazz = T::class.java
    val payloadKeys = when (clazz) {
        PushPayload::class.java -> listOf("category", "pushNotificationId", "noteId", "notificationId", "scheduledDate", "targetYearMonth", "text", "transferYearMonth", "url", "weekStartDate", "weekEndDate")
        // Only some of the nested field names are listed, so a field left out of this list is not
        // checked by name.
        DailyReportCostStatus::class.java -> listOf("businessDate", "costCategoryType", "customItemName", "shiftApiStatus", "outsideVisitorNum", "aircardOtherCost")
        else -> error("Unsupported class: $clazz")
    }

    // to encoded JSON string.
    val encodedJson = MoshiProvider.moshi.adapter(clazz).toJson(this)
    // The !! turns a null decode result into a NullPointerException, so only a non-null object
    // reaches the equality check.
    val restoredObject = MoshiProvider.moshi.adapter(clazz).fromJson(encodedJson)!!
    // The comparison uses the class's equals, so a value lost during encoding fails here only if
    // equals compares that field.
    if (this != restoredObject) error("testMoshi: decoded object not match. class=$clazz")

    // Json field name check. Enum class が残るかどうかも確認する.
    for (key in payloadKeys) {
        // This is a plain substring test on the quoted name, so it would also pass if the same
        // quoted text appeared as a string value instead of a key.
        if (encodedJson.contains("\"$key\"")) continue
        error("testMoshi: class=$clazz, key '$key' not found in encoded JSON. $encodedJson")
    }
}
