/*
 * Shows a 48dp indeterminate circular progress spinner centered in a box, using the app's progress
 * colors.
 */
package valnoria.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors

@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    // With the default Modifier the box wraps the spinner. A larger modifier keeps the spinner at
    // 48dp and centered.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = AppColors.progressIndicator,
            strokeWidth = 4.dp,
            trackColor = AppColors.progressTrack,
        )
    }
}
