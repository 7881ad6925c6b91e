package app.banner

/**
 * A screen that can show ABT banners. Screens without a banner area keep the null default.
 */
interface BannerHost {
    val bannerManager: AbtBannerManager?
        get() = null
}
