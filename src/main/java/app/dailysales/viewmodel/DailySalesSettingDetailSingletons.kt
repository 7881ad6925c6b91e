/*
 * Holds composable lambdas for the daily sales setting detail screen. One renders the section
 * title as plain text; the others call `DailySalesSettingDetailContent` with fixed sample data.
 * Each sample builds a store through `createStore` with the same repeated store name, optionally
 * overriding its `isRegiUse` and `isRenreRenUse` flags through `copy`. It pairs that store with a
 * chosen `DataImportType`, save enabled, fresh dialog awaiters and empty callbacks. Only `lambda1`
 * has a public getter.
 */
package app.dailysales.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.batch.createStore
import app.resources.ImportMessageIds
import jp.valnoria.infrastructure.enums.DataImportType

/**
 * 日次売上設定詳細画面のComposableラムダ
 *
 * 2〜5はサンプルの店舗と取込種別で詳細画面を表示する
 */
object DailySalesSettingDetailSingletons {
    /**
     * The title size is fixed at 18.24sp, not taken from a theme.
     */
    @Suppress("ktlint:standard:property-naming")
    private val `lambda-1`: @Composable () -> Unit =
        {
            Text(
                text =
                    stringResource(
                        ImportMessageIds.detailSectionTitle,
                    ),
                fontSize = 18.24.sp,
            )
        }

    /**
     * Returns the single lambda instance created when the object is initialised.
     */
    val lambda1: @Composable () -> Unit get() = `lambda-1`

    /**
     * Flags are set so that `isRegiUse` is false and `isRenreRenUse` is true, while the selected
     * type is `Regi`. The store name repeats the same token ten times, each followed by a space.
     */
    @Suppress("ktlint:standard:property-naming")
    private val `lambda-2`: @Composable () -> Unit =
        {
            DailySalesSettingDetailContent(
                store =
                    createStore(
                        storeName = "店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 ",
                    ).copy(
                        isRegiUse = false,
                        isRenreRenUse = true,
                    ),
                stateSelected = remember { mutableStateOf(DataImportType.Regi) },
                stateSaveEnabled = remember { mutableStateOf(true) },
                discardDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        kotlin.Unit,
                    ),
                confirmDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        0,
                    ),
                onClose = {},
                onSave = {},
                onSelected = { it: DataImportType -> },
            )
        }

    /**
     * The flags are the reverse of `lambda-2`: `isRegiUse` is true and `isRenreRenUse` is false,
     * with `SalesManualInput` selected.
     */
    @Suppress("ktlint:standard:property-naming")
    private val `lambda-3`: @Composable () -> Unit =
        {
            DailySalesSettingDetailContent(
                store =
                    createStore(
                        storeName = "店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 ",
                    ).copy(
                        isRegiUse = true,
                        isRenreRenUse = false,
                    ),
                stateSelected = remember { mutableStateOf(DataImportType.SalesManualInput) },
                stateSaveEnabled = remember { mutableStateOf(true) },
                discardDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        kotlin.Unit,
                    ),
                confirmDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        0,
                    ),
                onClose = {},
                onSave = {},
                onSelected = { it: DataImportType -> },
            )
        }

    /**
     * No `copy` is applied, so the store keeps whatever flag values `createStore` sets by default.
     * `Cashless` is the selected type.
     */
    @Suppress("ktlint:standard:property-naming")
    private val `lambda-4`: @Composable () -> Unit =
        {
            DailySalesSettingDetailContent(
                store =
                    createStore(
                        storeName = "店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 ",
                    ),
                stateSelected = remember { mutableStateOf(DataImportType.Cashless) },
                stateSaveEnabled = remember { mutableStateOf(true) },
                discardDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        kotlin.Unit,
                    ),
                confirmDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        0,
                    ),
                onClose = {},
                onSave = {},
                onSelected = { it: DataImportType -> },
            )
        }

    /**
     * Same as `lambda-3`, `SalesManualInput` is selected, but the store keeps the default flags
     * from `createStore` instead of overriding them.
     */
    @Suppress("ktlint:standard:property-naming")
    private val `lambda-5`: @Composable () -> Unit =
        {
            DailySalesSettingDetailContent(
                store =
                    createStore(
                        storeName = "店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 店舗名 ",
                    ),
                stateSelected = remember { mutableStateOf(DataImportType.SalesManualInput) },
                stateSaveEnabled = remember { mutableStateOf(true) },
                discardDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        kotlin.Unit,
                    ),
                confirmDialogAwaiter =
                    valnoria.widget.DialogAwaiter(
                        0,
                    ),
                onClose = {},
                onSave = {},
                onSelected = { it: DataImportType -> },
            )
        }
}
