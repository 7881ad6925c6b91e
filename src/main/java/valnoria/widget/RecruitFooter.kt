package valnoria.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import font.fontDescent
import app.domain.logcat
import resources.R
import app.ui.common.AppColors
import kotlin.math.abs

private val basePadding = 24.dp
/**
 * 24dp minus 13dp gives an 11dp top padding for the column.
 */
private val columnTopPadding = basePadding - 13.dp
private val smallPadding = 6.dp
private val contentSpacing = 4.dp
private val buttonHorizontalPadding = 4.dp
private val buttonVerticalPadding = 4.dp
/**
 * 24dp minus (4dp + 4dp) gives a 16dp bottom padding, leaving room for the padding that the last
 * button and its text add below themselves.
 */
private val columnBottomPadding = basePadding - (buttonHorizontalPadding + buttonVerticalPadding)
private val logoWidth = 99.dp
private val copyrightHeight = 26.dp

/**
 * 採用向けFooter（Linkボタン群 + rec_logo + コピーライト）
 */
@Composable
fun RecruitFooter(
    onClickLink: (FooterLink) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColors.GreenAlpha40)
                .padding(top = columnTopPadding, bottom = columnBottomPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Linkボタン群（ラベルの無いものは表示しない）
        FooterLink.entries.forEach { linkType ->
            val labelResId = linkType.label
            // A label of 0 means there is no string resource, so stringResource is never called
            // with it. The remaining buttons appear in the declaration order of
            // FooterLink.entries.
            if (labelResId == 0) return@forEach
            val onTap: () -> Unit = { onClickLink(linkType) }
            FooterLinkButton(stringResource(labelResId), onTap)
        }
        // The logo row is always appended after the link buttons and reports
        // FooterLink.RecruitLogo no matter which entries have labels.
        RecruitLogoAndCopyright(onClick = { onClickLink(FooterLink.RecruitLogo) })
    }
}

/**
 * 採用向けFooterのLinkボタン。
 */
@Composable
private fun FooterLinkButton(labelResId: String, onClick: () -> Unit) {
    // Providing Dp.Unspecified turns off Material3's minimum touch-target enlargement, so the
    // button is only as tall as its text (at least 28dp).
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        TextButton(
            onClick = onClick,
            modifier =
                Modifier
                    .offset(x = basePadding - 4.dp)
                    .wrapContentWidth(),
            colors =
                ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = AppColors.Primary500,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppColors.Primary500.copy(alpha = 0.3f),
                ),
            contentPadding = PaddingValues(),
        ) {
            // The parameter named labelResId already holds the resolved label string, not a
            // resource id.
            AppText(
                text = labelResId,
                fontSize = 15.02f.sp,
                fontWeight = FontWeight.Normal,
                modifier =
                    Modifier
                        .defaultMinSize(minHeight = 28.dp)
                        .padding(horizontal = 4.dp, vertical = 4.dp),
            )
        }
    }
}

/**
 * rec_logo とコピーライトを1つのボタンとして表示する。
 * ロゴ画像は inline content（"logo"）のプレースホルダ位置に重ねて描画する。
 */
@Composable
private fun RecruitLogoAndCopyright(onClick: () -> Unit) {
    val density = LocalDensity.current
    val copyrightFontSize = with(density) { 10.73f.dp.toSp() }
    // フォントのディセンダー（1000単位）を px に換算した値
    val descentPx = fontDescent * with(density) { copyrightFontSize.toPx() } / 1000f
    val logoBitmap = ImageBitmap.imageResource(R.drawable.rec_logo)
    // imageTopToBaselinePx: ロゴ画像上端からコピーライトのベースラインまでの距離（px）
    val imageTopToBaselinePx =
        with(density) { 13.924f.dp.toPx() + 11.524f.dp.toPx() * 0.5f } + abs(descentPx)
    // This is the part of the 26dp image height that hangs below the baseline. It is only logged.
    val imageBottomToBaselinePx = with(density) { copyrightHeight.toPx() } - imageTopToBaselinePx
    logcat.i(
        "imageTopToBaselinePx=$imageTopToBaselinePx, imageBottomToBaselinePx=${imageBottomToBaselinePx}px, " +
            "padLogoBottom=${with(density) { (buttonHorizontalPadding + buttonVerticalPadding).toPx() }}px, " +
            "density=${LocalDensity.current.density}",
    )
    // inline content: "logo" はロゴ画像分の領域、"spacer" はロゴとコピーライトの間隔
    val inlineContent =
        mapOf(
            "logo" to
                InlineTextContent(
                    Placeholder(
                        width = with(density) { logoWidth.toSp() },
                        height = with(density) { imageTopToBaselinePx.toSp() },
                        placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
                    ),
                ) {},
            "spacer" to
                InlineTextContent(
                    Placeholder(
                        width = with(density) { 8.dp.toSp() },
                        height = 0.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
                    ),
                ) {},
        )
    // This list records each inline id in append order. Its index matches the index in
    // placeholderRects, which is how the logo's rectangle is found.
    val inlineIds = ArrayList<Pair<String, String>>()
    val copyrightText =
        buildAnnotatedString {
            // The recruit_logo string is the alternate text that stands in for the placeholder in
            // the string.
            appendInline(inlineIds, "logo", stringResource(R.string.recruit_logo))
            appendInline(inlineIds, "spacer", " ")
            append(stringResource(R.string.recruit_copyright))
        }
    val textHorizontalPadding = 8.dp
    TextButton(
        onClick = onClick,
        modifier =
            Modifier
                .padding(
                    start = basePadding - textHorizontalPadding,
                    top = smallPadding,
                    bottom = buttonHorizontalPadding,
                ).wrapContentWidth(),
        colors =
            ButtonColors(
                containerColor = Color.Transparent,
                contentColor = AppColors.Primary500,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = AppColors.Primary500.copy(alpha = 0.3f),
            ),
        contentPadding = PaddingValues(),
    ) {
        // The same modifier is reused on the Image, so the image gets identical padding.
        // Placeholder rectangles are measured inside the text's padding, so the image's offsets
        // land in that same coordinate frame.
        val textModifier =
            Modifier.padding(
                start = textHorizontalPadding,
                top = contentSpacing,
                end = textHorizontalPadding,
                bottom = buttonVerticalPadding,
            )
        Box {
            // On the first composition this is null, so no logo is drawn yet. The onTextLayout
            // write then triggers a recomposition that places it.
            val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            Text(
                text = copyrightText,
                modifier = textModifier,
                inlineContent = inlineContent,
                onTextLayout = { textLayoutResult.value = it },
                style =
                    TextStyle.Default.copy(
                        color = AppColors.CopyrightText,
                        fontSize = copyrightFontSize,
                        fontWeight = FontWeight.Bold,
                    ),
            )
            // レイアウト後のプレースホルダ位置に合わせてロゴ画像を配置
            textLayoutResult.value?.placeholderRects?.forEachIndexed { index, rect ->
                val inlineId = inlineIds.getOrNull(index)
                // A rect can be null when its placeholder was not laid out. Only the "logo" entry
                // gets an image, and "spacer" only adds an 8dp gap.
                if (inlineId?.first == "logo" && rect != null) {
                    // Because of AboveBaseline alignment, rect.bottom is the baseline. Subtracting
                    // imageTopToBaselinePx puts the image's top at the placeholder's top, and the
                    // image's 26dp height then extends below the baseline.
                    val baseline = rect.bottom
                    Image(
                        bitmap = logoBitmap,
                        contentDescription = null,
                        modifier =
                            textModifier
                                .offset(
                                    x = with(density) { rect.left.toDp() },
                                    y = with(density) { (baseline - imageTopToBaselinePx).toDp() },
                                ).size(logoWidth, copyrightHeight),
                    )
                }
            }
        }
    }
}

/**
 * Appends an inline content marker and records its id and alternate text in the same order. Every
 * placeholder must be appended through this helper, or the indexes will no longer match
 * placeholderRects.
 */
private fun AnnotatedString.Builder.appendInline(
    inlineIds: ArrayList<Pair<String, String>>,
    id: String,
    alternateText: String,
) {
    appendInlineContent(id, alternateText)
    inlineIds.add(id to alternateText)
}
