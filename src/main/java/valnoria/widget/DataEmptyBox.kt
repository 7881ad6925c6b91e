/*
 * Renders an empty-state placeholder: a fixed illustration, a 32 dp gap, then one centered line of
 * secondary-colored text, all centered inside whatever space the caller's modifier gives the
 * column.
 */
package valnoria.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import base.R

import app.ui.common.AppColors as ColorStyle

@Composable
fun DataEmptyBox(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services read
        // only the text below.
        Image(
            painter = painterResource(R.drawable.img_data_empty),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
        Spacer(Modifier.height(32.dp))
        // A non-null title is shown as is; otherwise the message, or the default string when
        // message is null, is inserted into the format string. For example, a null title with
        // message "orders" shows the format text built around "orders". The 44 dp side padding
        // keeps wrapped lines away from the edges.
        AppText(
            text = title
                ?: stringResource(R.string.data_empty_format, message ?: stringResource(R.string.data_empty_default)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 44.dp)
                .wrapContentHeight(),
            color = ColorStyle.textSecondary,
            fontSize = 17.17.sp,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
        )
    }
}
