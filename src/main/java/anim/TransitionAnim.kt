package anim

import jp.valnoria.R

/**
 * Animation resources of the activity transitions: a forward screen slides in from the right and
 * out to the right, a backward one from the left; the screen behind stays.
 */
object TransitionAnim {
    val stay: Int get() = R.anim.anim_stay
    val forwardOpenEnter: Int get() = R.anim.slide_in_right
    val forwardCloseExit: Int get() = R.anim.slide_out_right
    val backwardOpenEnter: Int get() = R.anim.slide_in_left
    val backwardCloseExit: Int get() = R.anim.slide_out_left
}
