package anim

import jp.valnoria.R

/**
 * The window animations of the screen transitions: a pushed screen slides in from the right, a
 * modal one rises from the bottom, and the screen behind stays where it is.
 */
object TransitionAnim {
    val stay: Int = R.anim.stay
    val forwardOpenEnter: Int = R.anim.slide_in_right
    val forwardCloseExit: Int = R.anim.slide_out_right
    val backwardOpenEnter: Int = R.anim.slide_in_bottom
    val backwardCloseExit: Int = R.anim.slide_out_bottom
}
