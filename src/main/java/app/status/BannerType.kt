package app.status

/**
 * The products a real-time store detail can offer in a cross-sell banner.
 */
enum class BannerType {
    REGI,
    ORDER,
    SHIFT,
    RB,
}
