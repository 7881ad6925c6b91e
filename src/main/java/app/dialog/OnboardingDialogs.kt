/*
 * Offers three onboarding links in a brand-tinted choice sheet and returns the Link tied to the
 * tapped row, because showChoices returns the picked option's onSelected result.
 */
package app.dialog

import android.app.Activity
import app.R
import app.ui.util.getColorCompat

suspend fun showOnboardingDialogs(
    activity: Activity,
): Any? {
    val color = activity.getColorCompat(R.color.c_brand_primary)
    return activity.showChoices(color) {
        addItemRes(
            R.string.feature_title_guide,
            R.drawable.ic_i_24_book,
            onSelected = { Link.Guide },
        )
        addItemRes(
            R.string.feature_title_community,
            R.drawable.ic_i_24_chat,
            onSelected = { Link.Chat },
        )
        addItemRes(
            R.string.feature_title_voc_survey,
            R.drawable.ic_i_24_doc,
            onSelected = { Link.VocSurvey },
        )
    }
}
