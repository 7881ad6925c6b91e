package app.settings

/** How a display setting is decided; Inherit takes it from the setting above. */
enum class DisplayMode {
    Inherit,
}
