/*
 * Builds a full-screen Compose page whose state lives entirely in the caller's State values and
 * callbacks. AltaRoScreenContent sets up the theme and scaffold and shows a scrolling body with a
 * footer. While loading is true, it lays a touch-blocking overlay on top, and it then calls
 * composeRegistry on stateHolder. PageContent reads the same loading state to disable its
 * controls, and it sends button taps and checkbox changes straight to the caller.
 */
package altaro.ui

import androidx.compose.runtime.State
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.R as CommonR
import valnoria.widget.AppText
import app.text2.composeRegistry
import altaro.R
import app.ui.common.AppColors
import app.ui.common.AppTheme
import valnoria.widget.CheckBoxWithLabel
import valnoria.widget.FooterLink
import valnoria.widget.RecruitFooter
import valnoria.widget.ScrollWithHeaderFooter
import valnoria.widget.LoadingBox
import valnoria.widget.FilledButton

/**
 * updateSubmitState becomes the checkbox callback and onSubmit becomes the button action, so the
 * caller decides how each one changes loading or altaRoEnabled.
 */
@Composable
internal fun AltaRoScreenContent(stateHolder: SnapshotStateMap<Any, @Composable () -> Unit>, loading: State<Boolean>, altaRoEnabled: State<Boolean>, updateSubmitState: (Boolean) -> Unit, onSubmit: () -> Unit, onClickFooterLink: (FooterLink) -> Unit) {
    // Back navigation is swallowed on this screen.
    BackHandler(onBack = {})
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
            topBar = {},
        ) { innerPadding ->
            Box(Modifier.fillMaxSize().background(AppColors.background).padding(innerPadding)) {
                ScrollWithHeaderFooter(
                    Modifier.fillMaxSize(),
                    footer = { RecruitFooter(onClickFooterLink) },
                    content = { PageContent(loading, altaRoEnabled, updateSubmitState, onSubmit) },
                )
                // Later Box children stack above earlier ones, so the overlay covers the scroll
                // content. Its clickable has a null indication, so it consumes taps without a
                // ripple.
                if (loading.value) {
                    // Overlay that blocks touches while busy.
                    LoadingBox(
                        Modifier.fillMaxSize()
                            .background(AppColors.overlay)
                            .clickable(remember { MutableInteractionSource() }, null) {}
                    )
                }
                // This runs last inside the Box, after the overlay, so anything it emits into this
                // Box stacks above the overlay.
                stateHolder.composeRegistry()
            }
        }
    }
}

@Composable
private fun PageContent(stateBusy: State<Boolean>, stateAltaRo: State<Boolean>, onAltaRoCheckedChanged: (Boolean) -> Unit, onAdvance: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.background)
            .padding(top = 35.dp, bottom = 53.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This inset is shared by all rows, but the checkbox row uses 21 - 8 = 13.dp at the start
        // and 21.dp at the end.
        val horizontalPadding = 21.dp
        AppText(
            text = stringResource(R.string.mail_permission_title),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = AppColors.textPrimary,
            fontSize = 19.31.sp,
            textAlign = TextAlign.Center,
            lineHeight = 27.sp,
        )
        Spacer(Modifier.height(24.dp))
        // FillWidth scales the image to the padded width and keeps its aspect ratio, and
        // wrapContentHeight lets the height follow from that scale.
        Image(
            painter = painterResource(R.drawable.mail_permission_image),
            contentDescription = stringResource(CommonR.string.image_description),
            modifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth().wrapContentHeight(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(23.37f.dp))
        // The same minimum is passed to FilledButton and used as the checkbox row's minHeight, so
        // both controls keep at least 44.dp of height.
        val minTouchHeight = 44.dp
        // The button is disabled while loading, on top of the overlay, so a tap cannot call
        // onAdvance during a busy state.
        FilledButton(
            stringResource(CommonR.string.advance),
            Modifier.padding(horizontal = horizontalPadding).fillMaxWidth().wrapContentHeight(),
            48.dp,
            minTouchHeight,
            17.17f.sp,
            enabled = !stateBusy.value,
            onClick = { onAdvance() },
        )
        Spacer(Modifier.height(20.dp))
        // The checked state always comes from stateAltaRo. A tap only reports the new
        // value through the callback, so the box changes only when the caller updates that state.
        CheckBoxWithLabel(
            Modifier.wrapContentWidth()
                .defaultMinSize(minHeight = minTouchHeight)
                .padding(start = horizontalPadding - 8.dp, end = horizontalPadding),
            stringResource(R.string.mail_permission_checkbox_label),
            15.02f.sp,
            !stateBusy.value,
            stateAltaRo.value,
            { onAltaRoCheckedChanged(it) },
        )
        Spacer(Modifier.height(4.dp))
        // fillMaxWidth comes before the padding, so the centred note wraps within the 21.dp insets
        // instead of running edge to edge.
        AppText(
            text = stringResource(R.string.mail_permission_note),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = horizontalPadding),
            color = AppColors.textSecondary,
            fontSize = 12.87.sp,
            textAlign = TextAlign.Center,
        )
    }
}
