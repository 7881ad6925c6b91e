/*
 * Builds a square ImageView of dp by dp, converted to pixels, for a weather value, centered
 * vertically in a LinearLayout; UNDEFINED returns null before any view is created.
 */
package app.ui.util

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.R
import app.model.Weather

fun Weather.createWeatherIcon(context: Context, dp: Int): ImageView? {
    // The when has no else, so a new Weather value won't compile until it maps to a drawable or
    // returns.
    val weatherIconId = when (this) {
        Weather.SUN -> R.drawable.ic_weather_sun
        Weather.CLOUD -> R.drawable.ic_weather_cloudy
        Weather.RAIN -> R.drawable.ic_weather_rainy
        Weather.SNOW -> R.drawable.ic_weather_snowy
        Weather.SLEET -> R.drawable.ic_weather_sleety
        Weather.UNDEFINED -> return null
    }
    return ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            context.dpToPx(dp),
            context.dpToPx(dp),
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        setImageResource(weatherIconId)
    }
}
