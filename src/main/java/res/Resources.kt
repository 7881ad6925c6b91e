package res

import jp.valnoria.R

/**
 * Resource ids the Compose widgets use as defaults.
 */
object Resources {
    /** Spoken label of a top-bar icon button that has none of its own. */
    val topBarDescription: Int = R.string.top_bar_button_description
}
