/*
 * Draws a top app bar with a centered title slot, an optional navigation icon and trailing
 * actions, using the app's bar colors. A Surface wraps the bar only to give it a 4dp shadow.
 */
package valnoria.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors

/**
 * The caller's modifier goes to the inner bar, not to the Surface, which always fills the width.
 * The height parameter becomes the bar's expandedHeight.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    height: Dp = 64.dp,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    center: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shadowElevation = 4.dp,
    ) {
        CenterAlignedTopAppBar(
            title = center,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            expandedHeight = height,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppColors.topBarBackground,
                titleContentColor = AppColors.topBarTitle,
            ),
        )
    }
}
