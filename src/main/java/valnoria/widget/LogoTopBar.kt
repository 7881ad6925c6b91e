package valnoria.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Top bar that shows the app logo in its centre.
 */
@Composable
fun LogoTopBar(modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
    AppTopBar(modifier = modifier, center = LogoTopBarComposables.logoTopBarLambda2)
}
