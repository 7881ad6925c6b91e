package genre

/**
 * Store genres the app tells apart by code; only the gourmet (restaurant) genre changes what is
 * shown.
 */
enum class StoreGenre(val code: String) {
    Gourmet("gourmet")
}
