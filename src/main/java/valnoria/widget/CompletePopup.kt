/*
 * Shows a completion card centred in the area given by the modifier, fading it in and out as the
 * caller toggles visible. The outer Box takes the full size and centres its content, and
 * AnimatedVisibility decides whether the card is drawn. The card is a 155dp rounded square that
 * stacks a 73dp circular outline holding the icon above a centred text label. This code never
 * hides the card by itself, so the caller owns the timing and must set visible back to false.
 */
package valnoria.widget

import valnoria.base.R
import app.ui.common.AppColors as ValnoRiaColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 완료 표시 팝업 (공용).
 *
 * 화면 가운데에 원형 테두리 안의 아이콘과 텍스트를 담은 카드를 보여줍니다.
 */
@Composable
fun CompletePopup(
    modifier: Modifier,
    visible: Boolean,
    text: String = stringResource(R.string.complete),
) {
    // The Box stays laid out at full size whether visible is true or false; only its content
    // appears and disappears.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // When visible turns false the card fades out and then leaves composition, and turning it
        // true fades it back in.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Clip comes before background so the fill is painted with rounded corners; in the
            // reverse order the corners would be square.
            Column(
                modifier = Modifier
                    .size(155.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ValnoRiaColors.primaryBackground),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With Top arrangement, the 24dp spacer and the 24dp icon span 0–48dp of the 73dp
                // circle, leaving the icon 24dp from the top and 25dp from the bottom, which
                // roughly centres it.
                Column(
                    modifier = Modifier
                        .size(73.dp)
                        .border(2.dp, ValnoRiaColors.onPrimaryBackground, CircleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The painter is loaded here because painterResource is composable and cannot
                    // be called inside the drawBehind lambda.
                    val icon = painterResource(R.drawable.complete_icon)
                    Spacer(modifier = Modifier.size(24.dp))
                    // The painter is drawn at this spacer's size, so the drawable is scaled to
                    // 24×24dp whatever its own size.
                    Spacer(
                        modifier = Modifier
                            .size(24.dp)
                            .drawBehind {
                                // 아이콘을 영역 크기에 맞춰 그림.
                                with(icon) { draw(size) }
                            },
                    )
                }
                // The text width is 155 − 32 = 123dp after padding, and longer labels wrap.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                    color = ValnoRiaColors.onPrimaryBackground,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
