/*
 * Draws the failed-load state of a screen in Compose. The message sits above a text button that
 * calls onRetry, and both are centred in a padded column.
 */
package app.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors
import jp.valnoria.R

/**
 * The failed-load state of a screen: the message and a retry button under it, centred.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    message: String,
    onRetry: () -> Unit,
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller set. Vertical centring only shows when the column is taller than its content.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = AppColors.onSurface)
        TextButton(onClick = onRetry) {
            // The label is read from R.string.retry, so it follows the app's locale.
            Text(text = stringResource(R.string.retry))
        }
    }
}
