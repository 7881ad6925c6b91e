/*
 * Builds the daily sales setting screen in Compose. A scaffold holds a close button and a title,
 * and its body shows a loading box, an error view with retry, or the settings list. A completion
 * popup is drawn over whichever of these is shown. Each State is read during composition, so
 * changing it redraws the screen. The list shows a markup description header, then one row per
 * item with its store name, an import type label and an edit button that passes that item to
 * onModify. A null or empty list shows an empty-data box instead.
 */
package app.dailysales.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import valnoria.widget.AppTopBar
import valnoria.widget.CompletePopup
import valnoria.widget.DataEmptyBox
import app.widget.ErrorView
import valnoria.widget.LoadingBox
import valnoria.widget.TopBarImageButton
import app.markup.model.Message
import app.markup.model.MarkupTextView
import app.dailysales.setting.getImportHintResId
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListItem
import logging.Logger
import resources.R
import app.ui.common.AppColors

@Suppress("LongParameterList")
@Composable
fun DailySalesSettingListContent(
    stateLoading: State<Boolean>,
    stateError: State<Boolean>,
    desc: Message,
    stateList: State<List<DailySalesSettingListItem>?>,
    showComplete: State<Boolean>,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onModify: (DailySalesSettingListItem) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                navigationIcon = {
                    TopBarImageButton(
                        painter = Icons.Filled.Close,
                        onClick = onClose,
                    )
                },
                center = {
                    Text(text = stringResource(R.string.daily_sales_setting_title))
                },
            )
        },
        containerColor = AppColors.screenBackground,
    ) { innerPadding: PaddingValues ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            // Loading wins over error, so if both flags are true only the loading box shows; the
            // list appears only when both flags are false.
            when {
                stateLoading.value -> LoadingBox(Modifier.matchParentSize())
                stateError.value ->
                    ErrorView(
                        modifier = Modifier.matchParentSize(),
                        message = stringResource(R.string.no_data_message),
                        onRetry = onRetry,
                    )
                else ->
                    ListBox(
                        modifier = Modifier.matchParentSize(),
                        desc = desc,
                        stateList = stateList,
                        onClick = onModify,
                    )
            }
            // Declared after the when so it is drawn on top of the loading, error or list body;
            // its visibility depends only on showComplete, not on the other flags.
            CompletePopup(
                modifier = Modifier.fillMaxSize(),
                visible = showComplete.value,
            )
        }
    }
}

@Composable
private fun DailySalesSettingListItemRow(
    item: DailySalesSettingListItem,
    onClick: (DailySalesSettingListItem) -> Unit,
) {
    // IntrinsicSize.Min fixes the row height to its tallest child, the text column, so the edit
    // button's fillMaxHeight stretches to that height instead of an unbounded one.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(AppColors.itemBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier =
                Modifier
                    .weight(1.0f)
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 22.67f.dp, bottom = 23.89f.dp),
        ) {
            Text(
                text = item.store.storeName,
                color = AppColors.textPrimary,
                fontSize = 15.02f.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20f.sp,
            )
            Spacer(modifier = Modifier.size(3.0600004f.dp))
            // A null importType skips the resource lookup, so the chain below falls to
            // dataImportType and, if that is also null, to the literal text "(null)".
            val typeResId: Int? = item.config.importType?.getImportHintResId()
            // Falls back to the raw type text when the import type has no label resource
            val settingTypeText =
                typeResId?.let { stringResource(it) }
                    ?: item.config.dataImportType
                    ?: "(null)"
            Text(
                text = settingTypeText,
                color = AppColors.textPrimary,
                fontSize = 15.02f.sp,
                lineHeight = 20f.sp,
            )
        }
        // Keeps at least 4dp between the text, whose weight takes all remaining width, and the
        // button.
        Spacer(modifier = Modifier.size(4.dp))
        // The button sizes to its icon plus 16dp side padding but is never smaller than 40dp in
        // either direction.
        Button(
            onClick = { onItemClick(onClick, item) },
            modifier =
                Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .defaultMinSize(
                        minWidth = 40.dp,
                        minHeight = 40.dp,
                    ),
            shape = RoundedCornerShape(8.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = AppColors.itemBackground,
                    contentColor = AppColors.buttonContent,
                ),
            contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Edit,
                contentDescription = null,
            )
        }
    }
    // The divider sits outside the Row, so it spans the full width under every row, the last row
    // included.
    Spacer(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider),
    )
}

/**
 * Forwards the tapped row's item to the callback unchanged; the callback decides what the edit
 * action does.
 */
private fun onItemClick(
    onClick: (DailySalesSettingListItem) -> Unit,
    item: DailySalesSettingListItem,
) {
    onClick.invoke(item)
}

/**
 * Declared on BoxScope so the empty-data branch can use matchParentSize; that branch ignores the
 * modifier argument and fills the parent Box on its own.
 */
@Composable
private fun BoxScope.ListBox(
    modifier: Modifier = Modifier,
    desc: Message,
    stateList: State<List<DailySalesSettingListItem>?>,
    onClick: (DailySalesSettingListItem) -> Unit,
) {
    // Logs each time ListBox recomposes, for example whenever stateList changes.
    Logger.debug("ListBox compose")
    val list = stateList.value
    // A null list and an empty list are handled the same way, so the description header appears
    // only when there is at least one item.
    if (!list.isNullOrEmpty()) {
        LazyColumn(
            modifier = modifier.background(AppColors.listBackground),
        ) {
            // The header uses a fixed key so it stays as the first entry. Keys must be unique
            // across the whole LazyColumn, so no item key may equal this string.
            item(key = "<>desc") {
                MarkupTextView(
                    desc,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 16.dp,
                            top = 16.67f.dp,
                            end = 16.dp,
                            bottom = 25.89f.dp,
                        ),
                    20.0f,
                )
            }
            // Each row is keyed by its config's akrCode, so scroll position and row state stay
            // with the same setting when the list changes. Two items with the same akrCode would
            // break the uniqueness rule.
            items(
                items = list,
                key = { itemKey(it) },
            ) { item: DailySalesSettingListItem ->
                DailySalesSettingListItemRow(item, onClick)
            }
        }
    } else {
        DataEmptyBox(
            modifier = Modifier.matchParentSize(),
            message = stringResource(R.string.no_data_message),
        )
    }
}

/**
 * The key comes only from config.akrCode, so two items with equal codes but different stores share
 * one key.
 */
private fun itemKey(it: DailySalesSettingListItem): Any = it.config.akrCode
