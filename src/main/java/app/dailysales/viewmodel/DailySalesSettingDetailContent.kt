/*
 * Renders a settings screen where a store picks one import method, with close and save buttons in
 * the top bar and discard and confirm dialogs drawn over the content. The entry composable shows
 * the store's capability tags and name, then one radio-style row per DataImportType entry. Tapping
 * an enabled row sends its type up through onSelected, and the chosen value comes back through
 * stateSelected to redraw the rows. Each row works out its enabled state and texts from the
 * store's Regi, RenreRen and Payqr flags. It draws its radio icon into the title's indent through
 * an inline placeholder, and it shows an animated description box only while selected.
 */
package app.dailysales.viewmodel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import valnoria.widget.AppTopBar
import valnoria.widget.ConfirmDialog
import valnoria.widget.DialogAwaiter
import valnoria.widget.DiscardDialog
import valnoria.widget.TopBarImageButton
import valnoria.widget.TopBarTextButton
import app.dailysales.setting.getImportHintResId
import app.dailysales.setting.getImportLabelResId
import app.dailysales.setting.getImportTitleResId
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.enums.DataImportType
import app.markup.model.MarkupTextView
import app.markup.model.toMarkupText
import app.ui.common.AppColors
import uiutil.radioDotOffsetUnits
import app.text2.thenModifier
import icons.R as IconsR
import labels.R as LabelsR
import resources.R as ResourcesR

/**
 * Shows a selected row's description in a rounded box. targetHeight is used as a string resource
 * id, and zero is treated as no description, so the box stays hidden then even for a selected row.
 */
@Composable
private fun ChoiceDesc2(isSelected: Boolean, targetHeight: Int) {
    // Keeps the width and collapses the height to zero
    val collapsedSize = remember { { fullSize: IntSize -> IntSize(fullSize.width, 0) } }
    // Enter and exit are anchored at TopCenter, so the box unrolls downward from its top edge and
    // rolls back up while fading.
    AnimatedVisibility(
        visible = isSelected && targetHeight != 0,
        enter = fadeIn() + expandIn(expandFrom = Alignment.TopCenter, initialSize = collapsedSize),
        exit = fadeOut() + shrinkOut(shrinkTowards = Alignment.TopCenter, targetSize = collapsedSize),
    ) {
        val density = LocalDensity.current
        val text = stringResource(targetHeight)
        // Parsed markup is cached per resource id, so recompositions with the same id reuse it.
        val richText = remember(targetHeight) {
            text.toMarkupText(density = density, fontSize = 15.02f)
        }
        // The 32dp start padding matches the 32dp title indent in ImportTypeChoice, lining the box
        // up with the row text. Clip comes before background so the fill gets rounded corners.
        val modifier = Modifier
            .padding(start = 32.dp, top = 16.89.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(6.dp))
            .background(AppColors.descriptionBackground)
        MarkupTextView(
            richText,
            modifier.padding(horizontal = 16.89.dp, vertical = 13.67.dp),
            20f
        )
    }
}

/**
 * Selection and save-enabled state arrive as State objects and are only read here. Every change
 * leaves through the callbacks, so the caller owns the screen state.
 */
@Composable
fun DailySalesSettingDetailContent(
    store: Store,
    stateSelected: State<DataImportType?>,
    stateSaveEnabled: State<Boolean>,
    discardDialogAwaiter: DialogAwaiter,
    confirmDialogAwaiter: DialogAwaiter,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onSelected: (DataImportType) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                navigationIcon = {
                    TopBarImageButton(
                        painter = ImageVector.vectorResource(ResourcesR.drawable.ic_close),
                        onClick = onClose
                    )
                },
                actions = {
                    TopBarTextButton(text = ResourcesR.string.save, stateEnabled = stateSaveEnabled, onClick = onSave)
                },
                center = { }
            )
        },
        containerColor = AppColors.screenBackground
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(AppColors.contentBackground)
            .padding(innerPadding)) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Spacer(modifier = Modifier.size(13.dp))
                LabelRow(store)
                Text(
                    text = store.storeName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 25.dp, top = 6.92.dp, end = 25.dp, bottom = 21.76.dp),
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
                // Rows follow DataImportType declaration order, each preceded by a 1dp divider,
                // and the divider after the loop closes the last row. Comparing
                // stateSelected.value with each type marks at most one row as selected, and a null
                // value marks none.
                for (type in DataImportType.entries) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppColors.divider)
                    )
                    ImportTypeChoice(store, type, stateSelected.value == type, onSelected)
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider)
                )
            }
            // These are placed after the Column in the same Box, so the dialogs draw above the
            // scrolling content.
            DiscardDialog(discardDialogAwaiter)
            ConfirmDialog(confirmDialogAwaiter)
        }
    }
}

@Composable
private fun ImportTypeChoice(
    store: Store,
    type: DataImportType,
    isSelected: Boolean,
    onSelected: (DataImportType) -> Unit
) {
    val isRegiLinked = store.isRegiUse
    // Either terminal flag counts as having a sales terminal. LabelRow repeats this derivation, so
    // the two must change together.
    val isSalesTerminalPurchased = store.isRenreRenUse || store.isPayqrUse

    val labelText = stringResource(id = type.getImportHintResId())
    val typeName = stringResource(
        id = type.getImportLabelResId(
            isRegiLinked,
            isSalesTerminalPurchased
        )
    )

    // The when has no else branch, so a new DataImportType entry will not compile until it gets an
    // enabled rule here.
    val labelEnabled = when (type) {
        DataImportType.Regi -> isRegiLinked
        DataImportType.SalesManualInput -> true
        DataImportType.Cashless -> isSalesTerminalPurchased
    }

    // The background comes before the padding applied on the Row, so the fill and the bounded
    // ripple cover the padded area too.
    val backgroundModifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .background(if (isSelected) AppColors.choiceSelectedBackground else AppColors.choiceBackground)
    // A disabled row gets no click modifier, so it has no ripple and no radio role, and it cannot
    // change the selection. The hint text doubles as the accessibility click label.
    val clickModifier = if (labelEnabled) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = true,
                color = if (isSelected) AppColors.choiceSelectedRipple else AppColors.choiceRipple
            ),
            onClickLabel = labelText,
            role = Role.RadioButton
        ) {
            onSelected.invoke(type)
        }
    } else {
        null
    }
    // The click is applied before the padding, so the whole padded row is the touch target. An
    // alpha of 0.3 dims disabled rows without changing the layout.
    Row(
        modifier = backgroundModifier
            .thenModifier(clickModifier)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .alpha(if (labelEnabled) 1f else 0.3f),
        verticalAlignment = Alignment.Top
    ) {
        Column {
            // The title opens with inline content keyed "1". That key must match the one in
            // inlineContent below, or the radio icon is not drawn.
            val title = buildAnnotatedString {
                appendInlineContent("1", "・")
                append(labelText)
            }
            val radioIconResId = if (isSelected) {
                IconsR.drawable.ic_radio_select
            } else {
                IconsR.drawable.ic_radio_unselect
            }
            val fontSize = 14.sp
            // The first line and the later lines of the title are both indented by 32dp. This
            // leaves a strip on the left where the icon is drawn, and the type name below uses the
            // same start padding.
            val indent = 32.dp
            val titleStyle = LocalTextStyle.current.copy(
                color = AppColors.textPrimary,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                textIndent = with(LocalDensity.current) {
                    TextIndent(indent.toSp(), indent.toSp())
                }
            )
            // Pixel values use the current density. At density 2 and font scale 1, the 14sp font
            // is 28px and the 20dp dot size is 40px.
            val inlineContent = with(LocalDensity.current) {
                buildMap {
                    put("1", inlineRadioDot(fontSize.toPx(), 20.dp.toPx(), radioIconResId))
                }
            }
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 2.5600004f.dp),
                inlineContent = inlineContent,
                style = titleStyle
            )
            Text(
                text = typeName,
                modifier = Modifier.padding(start = indent),
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            // The description resource depends on both store flags and the type.
            ChoiceDesc2(
                isSelected,
                getImportTitleResId(isRegiLinked, isSalesTerminalPurchased, type)
            )
        }
    }
}

/**
 * A tag whose height is its font size in dp plus 6dp. At font scale 1, 12.87sp gives 18.87dp. The
 * 6dp horizontal padding sits inside the background.
 */
@Composable
private fun Label(textResId: Int) {
    val density = LocalDensity.current
    val fontSize = 12.87.sp
    val padding = 6.dp
    val modifier = Modifier
        .wrapContentWidth()
        .height(with(density) { fontSize.toDp() } + padding)
        .background(AppColors.labelBackground)
        .padding(horizontal = padding)
    Text(
        text = stringResource(textResId),
        color = AppColors.labelText,
        fontSize = fontSize,
        lineHeight = TextUnit.Unspecified,
        modifier = modifier
    )
}

/**
 * Shows one tag for each missing capability, or nothing when the store has both a register link
 * and a sales terminal.
 */
@Composable
private fun LabelRow(store: Store) {
    val isRegiLinked = store.isRegiUse
    val isSalesTerminalPurchased = store.isRenreRenUse || store.isPayqrUse
    if (!(isRegiLinked && isSalesTerminalPurchased)) {
        Row(modifier = Modifier.padding(start = 25.dp, top = 11.dp, end = 25.dp)) {
            // labelCount only decides whether the 4dp spacer is added, which happens only when
            // both tags are shown.
            var labelCount = 0
            if (!isRegiLinked) {
                Label(LabelsR.string.label_regi_not_linked)
                labelCount++
            }
            if (!isSalesTerminalPurchased) {
                if (labelCount > 0) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
                Label(LabelsR.string.label_cashless_not_available)
            }
        }
    }
}

// Inline radio icon drawn to the left of the text start, vertically centred on the baseline offset
@Composable
private fun inlineRadioDot(fontSizePx: Float, dotSizePx: Float, iconResId: Int): InlineTextContent =
    InlineTextContent(
        Placeholder(
            width = 0f.em,
            height = 1f.em,
            placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
        )
    ) {
        // The placeholder is zero wide and one em tall, with its bottom on the baseline. It takes
        // no space in the line, and the canvas bottom is the baseline.
        val density = LocalDensity.current
        val painter = painterResource(iconResId)
        // radioDotOffsetUnits is scaled per 1000 of the font size. For a 28px font, each 1000
        // units is 28px.
        val baselineOffset = radioDotOffsetUnits * fontSizePx / 1000f
        // Shifting left by the 32dp title indent moves the icon from the text start back to the
        // column's left edge.
        val offsetX = -with(density) { 32.dp.toPx() }
        // Subtracting half of dotSizePx sets the icon's top half a dot above the offset point, so
        // an icon dotSizePx tall is centred on it.
        val offsetY = baselineOffset - dotSizePx * 0.5f
        Canvas(modifier = Modifier.fillMaxSize()) {
            // size.height is one em, so adding offsetY measures from the baseline. A positive
            // offset moves the icon below it, since y grows downward.
            translate(offsetX, size.height + offsetY) {
                with(painter) {
                    // The painter draws at its intrinsic size; dotSizePx is used only in the
                    // centring above.
                    draw(painter.intrinsicSize)
                }
            }
        }
    }
