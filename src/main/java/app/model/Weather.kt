/*
 * Turns lowercase weather strings into enum values.
 */
package app.model

enum class Weather {
    SUN, CLOUD, RAIN, SNOW, SLEET, UNDEFINED;

    companion object {
        /**
         * An unmatched string, a null or different casing such as "Sun" falls through to
         * UNDEFINED.
         */
        fun parseWeather(weather: String?): Weather {
            return when (weather) {
                "sun" -> SUN
                "cloud" -> CLOUD
                "rain" -> RAIN
                "snow" -> SNOW
                "sleet" -> SLEET
                else -> UNDEFINED
            }
        }
    }
}
