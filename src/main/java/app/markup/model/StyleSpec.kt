/*
 * Text styling values with sizes in sp; background, bold and underline are optional.
 */
package app.markup.model

import androidx.compose.ui.graphics.Color

data class StyleSpec(
    val textColor:Color,
    val bgColor: Color? = null,
    val fontSizeSp: Float,
    val fontBold: Boolean = false,
    val underline: UnderlineSpec? = null,
){
    data class UnderlineSpec(val heightSp: Float,val spacingSp:Float,val color: Color){

    }
}
