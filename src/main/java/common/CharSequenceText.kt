package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

/**
 * Shows a CharSequence as Compose text; an AnnotatedString keeps its styles, any other text is
 * shown as plain characters.
 */
@Composable
fun CharSequenceText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    if (text is AnnotatedString) {
        Text(text, modifier, color, fontSize)
    } else {
        Text(text.toString(), modifier, color, fontSize)
    }
}
