package app.ui.common

import androidx.compose.material3.Typography

/** Text styles of the Compose screens: Material 3 defaults. */
val AppTypography = Typography()
