/*
 * Wraps content in a MaterialTheme with a fixed light colour scheme and the app typography.
 */
package app.ui.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only primary and secondary are set; every other role keeps the lightColorScheme defaults.
 */
private val appColors = lightColorScheme(
    primary = AppColors.primary,
    secondary = AppColors.secondary,
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = appColors,
        typography = AppTypography,
        content = content,
    )
}
