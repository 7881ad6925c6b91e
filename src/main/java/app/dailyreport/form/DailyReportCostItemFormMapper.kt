/*
 * Builds the edit form for a daily-report cost item, either from an existing item or, when there
 * is none, as a blank new item with an undefined category, no id and an empty name. Read-only mode
 * widens the store selection: an existing item with no stores shows every store, and a new item
 * shows the given stores, while editable mode keeps the stored or empty selection.
 */
package app.dailyreport.form

import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemForm

fun toForm(
    costItem: DailyReportCostItem?,
    allStoreAkrCodes: List<String>,
    stores: List<Store>?,
    isReadOnly: Boolean
): DailyReportCostItemForm {
    // A null costItem falls through to fromStores, and allStoreAkrCodes is used only on the
    // existing-item path.
    return costItem?.let { fromExistingItem(it, allStoreAkrCodes, isReadOnly) }
        ?: fromStores(stores, isReadOnly)
}

private fun fromExistingItem(
    costItem: DailyReportCostItem,
    allStoreAkrCodes: List<String>,
    isReadOnly: Boolean
): DailyReportCostItemForm {
    // Example: read-only with empty akrCodes and allStoreAkrCodes [A, B] gives [A, B]; editable
    // keeps the empty list.
    val akrCodes = if (isReadOnly && costItem.akrCodes.isEmpty()) {
        allStoreAkrCodes
    } else {
        costItem.akrCodes
    }

    return DailyReportCostItemForm(
        akrCodes = akrCodes,
        costCategoryType = costItem.costCategoryType,
        costItemId = costItem.costItemId,
        costItemName = costItem.costItemName
    )
}

private fun fromStores(stores: List<Store>?, isReadOnly: Boolean): DailyReportCostItemForm {
    return DailyReportCostItemForm(
        akrCodes = if (isReadOnly) {
            (stores ?: emptyList()).map { it.akrCode }
        } else {
            emptyList()
        },
        costCategoryType = DailyReportCostCategoryType.UNDEFINED.code,
        costItemId = null,
        costItemName = ""
    )
}
