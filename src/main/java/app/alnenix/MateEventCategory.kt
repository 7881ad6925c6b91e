package app.alnenix

/** Feature names of the information-delivery setting page's logs. */
enum class MateEventCategory(val value: String) {
    INFORMATION_COMMON_SETTING("information_common_setting"),
}

/** Actions of the information-delivery setting page's logs. */
enum class MateEventAction(val value: String) {
    CLOSE("close"),
}
