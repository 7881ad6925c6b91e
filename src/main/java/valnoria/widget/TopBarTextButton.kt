/*
 * Draws a top-bar text button: a Box at least 48dp tall, clipped to 8dp corners, that responds to
 * clicks with a bounded ripple tinted with color, and holds a centred label. The enabled flag is
 * read from a State, so when its value changes both the clickability and the label dimming
 * recompose together. The same string resource supplies the visible label and the accessibility
 * click label.
 */
package valnoria.widget

import valnoria.localization.R
import app.ui.common.AppColors as ValnoRiaColors
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * 상단 바에서 사용하는 텍스트 버튼 컴포넌트.
 * - ripple 효과
 * - enabled 여부에 따라 색상 변경
 * - Text는 Box 내부 중앙 배치
 */
@Composable
fun TopBarTextButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int = R.string.QuickSwitch_Localization_Text,
    color: Color = ValnoRiaColors.accent,
    stateEnabled: State<Boolean>,
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the pressed ripple is drawn inside the rounded shape.
    Box(
        modifier
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(CornerSize(8.dp)))
            .clickable(
                interactionSource = remember {
                    // The interaction source is remembered so it lasts across recompositions
                    // instead of being recreated on each pass.
                    MutableInteractionSource()
                },
                indication = ripple(
                    bounded = true,
                    color = color.copy(alpha = 0.5f),
                ),
                enabled = stateEnabled.value,
                onClickLabel = stringResource(text),
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A disabled label is drawn at 0.3 alpha of color, while the ripple always uses 0.5 alpha.
        // The 22dp horizontal padding widens the tappable area, because the Box wraps its text.
        AppText(
            text = stringResource(text),
            color = if (stateEnabled.value) color else color.copy(alpha = 0.3f),
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 4.dp),
        )
    }
}
