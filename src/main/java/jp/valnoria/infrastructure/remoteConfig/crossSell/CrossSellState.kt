/*
 * Sealed cross-sell variants: each carries a link, and banner defaults to null, so Card never has
 * one and only Shift and ShiftAndCard may supply it.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

sealed class CrossSellState {
    open val banner: CrossSellBanner? = null
    abstract val link: CrossSellLink

    data class Card(override val link: CrossSellLink) : CrossSellState()
    data class Shift(override val link: CrossSellLink, override val banner: CrossSellBanner?) :
        CrossSellState()

    data class ShiftAndCard(override val link: CrossSellLink, override val banner: CrossSellBanner?) :
        CrossSellState()
}
