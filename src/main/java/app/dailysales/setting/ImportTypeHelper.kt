/*
 * Maps a DataImportType, plus combinations of flags, to string resource IDs for the daily sales
 * setting screen, builds the import confirmation text and generates sample list items. Each
 * resolver is a when over the enum's three entries, and cases that have no text return 0 instead
 * of an ID.
 */
package app.dailysales.setting

import android.content.Context
import app.batch.createStore
import androidx.compose.ui.unit.Density
import app.markup.model.Message
import app.markup.model.toMarkupText
import app.resources.ImportMessageIds
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListItem
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.enums.DataImportType

// 日報設定画面の取込区分 UI マッピング。表示文言は ImportMessageIds 経由で解決する。

/** 現在値に対して表すメッセージリソースIDを解決する */
fun getImportMessageResId(
    changeTo: DataImportType,
    isImport: Boolean,
    isManual: Boolean,
): Int = when (changeTo) {
    DataImportType.Regi -> 0
    // Both flags set takes priority over either flag alone. For example, isImport=true with
    // isManual=false gives the import message, and both false gives 0.
    DataImportType.SalesManualInput -> when {
        isImport && isManual -> ImportMessageIds.salesManualInputBothMessage
        isImport -> ImportMessageIds.salesManualInputImportMessage
        isManual -> ImportMessageIds.salesManualInputManualMessage
        else -> 0
    }
    // isManual is not read in the Cashless branch.
    DataImportType.Cashless -> when {
        isImport -> ImportMessageIds.cashlessImportMessage
        else -> ImportMessageIds.cashlessMessage
    }
}

/** 取込区分の確認メッセージを生成する（ID解決のみ Context 経由） */
fun Context.createImportMessage(): Message {
    val body = getString(ImportMessageIds.importMessage)
    // The resolved string is turned into markup text using a Density built from this Context and a
    // fixed font size.
    return body.toMarkupText(
        density = Density(this),
        fontSize = 15.02f
    )
}

/** 取込区分セクションのタイトルリソースIDを解決する */
fun getImportTitleResId(
    isCashless: Boolean,
    isSales: Boolean,
    type: DataImportType,
): Int = when (type) {
    DataImportType.Regi -> 0
    // isCashless is checked first, so when both flags are true the cashless title is chosen.
    DataImportType.SalesManualInput -> if (isCashless) {
        ImportMessageIds.salesManualInputCashlessTitle
    } else if (isSales) {
        ImportMessageIds.salesManualInputSalesTitle
    } else {
        0
    }
    // Cashless gets a title only when both flags are true, and any other combination gives 0.
    DataImportType.Cashless -> if (isCashless && isSales) {
        ImportMessageIds.cashlessTitle
    } else {
        0
    }
}

/** 取込区分のタイトルリソースIDを解決する */
fun DataImportType.getImportLabelResId(isCashless: Boolean, isInput: Boolean): Int = when (this) {
    // No branch reads isInput.
    DataImportType.SalesManualInput -> if (isCashless) {
        ImportMessageIds.salesManualInputCashlessLabel
    } else {
        ImportMessageIds.salesManualInputLabel
    }
    DataImportType.Regi -> ImportMessageIds.regiLabel
    DataImportType.Cashless -> ImportMessageIds.cashlessLabel
}

/** 取込区分の説明リソースIDを解決する */
fun DataImportType.getImportHintResId(): Int = when (this) {
    DataImportType.SalesManualInput -> ImportMessageIds.salesManualInputHint
    DataImportType.Regi -> ImportMessageIds.regiHint
    DataImportType.Cashless -> ImportMessageIds.cashlessHint
}

/** サンプルデータを生成する（店舗名は番号ごとに 1〜15 回繰り返す） */
fun createDailySalesSettingItems(): List<DailySalesSettingListItem> {
    val dataImportTypeCodes = DataImportType.entries
        .map { it.code }

    // Produces 101 items, and the import type codes cycle through the entries by index % size. For
    // example, index 4 with three entries takes entries[1]. The store name repeats index % 15 + 1
    // times, so index 16 gives 2 copies and index 14 gives 15.
    return List(101) { index ->
        val config = DailySalesConfigEntity(
            akrCode = "akrCode$index",
            dataImportType = dataImportTypeCodes[index % dataImportTypeCodes.size]
        )
        val store = createStore(
            storeName = "店舗$index".repeat(index % 15 + 1)
        )
        DailySalesSettingListItem(
            config = config,
            store = store
        )
    }
}
