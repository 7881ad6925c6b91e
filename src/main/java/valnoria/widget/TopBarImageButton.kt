/*
 * Draws a tinted vector icon centered in a rounded, clickable box that is 48dp square by default,
 * with a back arrow as the default icon. The click is exposed with the Button role and a label
 * loaded from a string resource. A press shows a bounded ripple in the tint at half opacity.
 */
package valnoria.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import res.Resources
import app.ui.common.AppColors

/**
 * トップバーアイコンボタン
 */
@Composable
fun TopBarImageButton(
  modifier: Modifier = Modifier.size(48.dp),
  painter: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
  tint: Color = AppColors.iconTint,
  @StringRes contentDescription: Int = Resources.topBarDescription,
  onClick: () -> Unit,
) {
  // The clip comes before clickable so the ripple stays inside the 8dp rounded corners.
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(8.dp))
      .clickable(
        interactionSource = remember {
          MutableInteractionSource()
        },
        indication = ripple(
          bounded = true,
          color = tint.copy(alpha = 0.5f),
        ),
        onClickLabel = stringResource(
          contentDescription
        ),
        role = Role.Button,
        onClick = onClick,
      ),
    contentAlignment = Alignment.Center,
  ) {
    // The icon has no description of its own; the box's click label from the string resource is
    // the only text attached for accessibility.
    Icon(
      imageVector = painter,
      contentDescription = null,
      tint = tint,
    )
  }
}
