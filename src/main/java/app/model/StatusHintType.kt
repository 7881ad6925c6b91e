package app.model

/**
 * The link shown under the store summary status balloon: an AirRegi order notice, or a prompt to
 * set a sales target.
 */
enum class StatusHintType {
    AirRegiOrder,
    TargetSetting,
}
