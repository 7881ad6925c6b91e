/*
 * Shows one cross-sell banner: each call replaces any earlier content with a freshly inflated
 * loading-image layout. The layout is bound to the banner's url and click callback. Its image is
 * sized to the screen width minus 16dp on each side, with the height scaled by the banner's aspect
 * ratio.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.LoadingImageBinding
import app.ui.util.dpToPx
import app.ui.util.screenWidth
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBanner

internal class CrossSellBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setupBanner(params: Pair<CrossSellBanner, () -> Unit>) {
        // Clearing first means calling setupBanner again replaces the banner instead of stacking a
        // second one below it.
        removeAllViews()
        val crossBanner = params.first
        val layoutInflater = LayoutInflater.from(context)
        val binding = LoadingImageBinding.inflate(layoutInflater)

        binding.setText(crossBanner.url)
        binding.setClickHandler(View.OnClickListener { params.second.invoke() })

        val screenWidth = context.screenWidth
        // Example: a 1080px screen at 3x density loses 96px, giving a width of 984px. An
        // aspectRatio of 0.5 then gives a height of 492px, truncated by toInt.
        val actualWidth = screenWidth - context.dpToPx(16 * 2)

        // アスペクト比に応じてImageViewのサイズを設定
        val actualHeight = actualWidth * crossBanner.aspectRatio

        val imageView = binding.image
        imageView.layoutParams = LayoutParams(actualWidth, actualHeight.toInt())

        addView(binding.root)
    }

    companion object
}
