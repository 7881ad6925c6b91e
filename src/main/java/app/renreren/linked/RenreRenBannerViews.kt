/*
 * Extension helpers on DualTextBinding: setupBanner fills secondText and wires firstText's click,
 * and setBanner applies isShowBanner to firstText and reports whether it newly appears.
 */
package app.renreren.linked

import app.android.ext.dpToPxRounded
import app.databinding.DualTextBinding
import app.ui.util.expandTouchArea
import app.ui.util.showIf

/**
 * リンキングサービスのバナー
 */
fun DualTextBinding.setupBanner(
    text: CharSequence?,
    isTitlePresent: Boolean = true,
    buttonClick: () -> Unit,
) {
    val context = root.context

    secondText.text = text
    secondText.showIf(isTitlePresent)

    with(firstText) {
        // ボタンのタップ領域を少し拡大
        val addWidth = context.dpToPxRounded(10f)
        expandTouchArea(left = addWidth, right = addWidth)
        setOnClickListener { buttonClick() }
    }
}

fun DualTextBinding.setBanner(
    isShowBanner: Boolean,
): Boolean {
    // Read before showIf runs, and isShown also needs every ancestor visible, so this is true only
    // when a banner that was not on screen is now requested.
    val becomesShown = !firstText.isShown && isShowBanner
    firstText.showIf(isShowBanner)
    return becomesShown
}
