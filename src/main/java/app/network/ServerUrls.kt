package app.network

/**
 * Hosts the app talks to. The one setting is the system property `valnoria.server`
 * (e.g. `http://127.0.0.1:8089`, no path): when set, the API, the web pages and the settings
 * storage are all served from there (a local server stand-in); otherwise the product hosts apply.
 * The storage host is named `localhost` there, so that AuthInterceptor still tells it apart.
 */
object ServerUrls {
    const val PROPERTY = "valnoria.server"

    private val override: String?
        get() = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    val api: String
        get() = override ?: "https://api.service.example"

    val web: String
        get() = override ?: "https://web.service.example"

    val storage: String
        get() = override?.replace("://127.0.0.1", "://localhost") ?: "https://storage.googleapis.com"
}
