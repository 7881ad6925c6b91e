/*
 * Density, sp-to-pixel converter and two colors shared by markup rendering.
 */
package app.markup

class MarkupStyle(
    val density: Float,
    val spToPx: (Float) -> Float,
    val defaultColor: Int,
    val secondaryColor: Int,
)
