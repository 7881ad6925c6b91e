/*
 * Provides a round button that shows an image over a circle drawn in a given color, plus a variant
 * that takes its colors from the app palette. BlueCircleImageButton only picks three colors and
 * forwards every other argument to CircleImageButton. CircleImageButton sizes the button, paints
 * the circle behind a transparent Material button and places the image inside it.
 */
package valnoria.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.text2.zeroButtonElevation as circleButtonElevation
import app.text2.thenModifier as combinedWith

import app.ui.common.AppColors

/**
 * アプリの配色でCircleImageButtonを表示する
 */
@Composable
fun BlueCircleImageButton(
    imagePainter: Painter,
    modifier: Modifier = Modifier,
    width: Dp = 48.dp,
    height: Dp = 48.dp,
    paddingX: Dp = 0.dp,
    paddingY: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.Fit,
    label: String? = null,
    onClick: () -> Unit
) {
    val circleColor = AppColors.circleButtonBackground
    val rippleColor = AppColors.circleButtonRipple
    val contentColor = AppColors.circleButtonContent

    // Passes the caller's modifier, which defaults to an empty Modifier here rather than
    // CircleImageButton's wrapContentSize default.
    CircleImageButton(
        modifier = modifier,
        circleColor = circleColor,
        rippleColor = rippleColor,
        contentColor = contentColor,
        width = width,
        height = height,
        paddingX = paddingX,
        paddingY = paddingY,
        imagePainter = imagePainter,
        contentScale = contentScale,
        label = label,
        onClick = onClick
    )
}

// 丸い背景に画像が貼り付けられたボタン
@Composable
fun CircleImageButton(
    modifier: Modifier = Modifier.wrapContentSize(),
    circleColor: Color,
    rippleColor: Color,
    contentColor: Color,
    width: Dp,
    height: Dp,
    paddingX: Dp,
    paddingY: Dp,
    imagePainter: Painter,
    contentScale: ContentScale,
    label: String?,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Fixes the button at exactly width by height before the indication is attached.
    val weightModifier = modifier
        .size(width = width, height = height)
        .indication(
            interactionSource = interactionSource,
            indication = ripple(color = rippleColor)
        )

    // The container color is transparent, so the visible fill comes only from the drawn circle.
    // drawCircle defaults to a centred circle whose radius is half the smaller side, so a 60 by 40
    // dp button gets a circle of radius 20 dp and the extra width stays uncoloured.
    Button(
        onClick = onClick,
        modifier = weightModifier
            .drawBehind { drawCircle(circleColor) }
            .combinedWith(modifier),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor
        ),
        elevation = circleButtonElevation(),
        contentPadding = PaddingValues()
    ) {
        // Content padding is zero, so only paddingX and paddingY inset the image. The label
        // becomes its content description, and a null label leaves the image without one.
        Image(
            imagePainter,
            contentDescription = label,
            modifier = Modifier.padding(horizontal = paddingX, vertical = paddingY),
            contentScale = contentScale
        )
    }
}
