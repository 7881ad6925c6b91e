package app.nostore

/** Element ids sent with the no-store screen's tap logs. */
enum class el_id(val value: String) {
    LOGOUT("logout"),
}
