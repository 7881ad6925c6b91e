/*
 * Builds the body of the automatic setting change dialog as one composable lambda, held in a
 * private property and read through the `lambda1` getter. It lays out a centred column with 40dp
 * vertical padding: a tinted header icon, a title rendered as markup text, the "before" label row,
 * an arrow image between two 16dp spacers, the "after" label row, and a markup note. Both markup
 * texts are built from string resources and cached with `remember`.
 */
package app.dailysales.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.labels.Labels
import app.markup.model.MarkupTextView
import app.markup.model.toMarkupText
import app.resources.ImportMessageIds
import app.resources.R
import app.ui.common.AppColors

/**
 * 自動設定変更ダイアログの本文
 *
 * アイコン、見出し、変更前後の項目と矢印、補足文言を縦に並べる
 */
internal object AutoSettingChangeDialogSingletons {

    @Suppress("ktlint:standard:property-naming")
    private val `lambda-1`: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier.padding(vertical = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null `contentDescription` marks the icon as decorative for accessibility. The
                // icon is tinted with `AppColors.primary`, unlike the arrow further down.
                Image(
                    painter = painterResource(id = R.drawable.ic_auto_setting_header),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(AppColors.primary),
                )
                // Both strings are read here because `stringResource` is composable, and
                // composable calls are not allowed inside a `remember` calculation block.
                val text =
                    stringResource(
                        ImportMessageIds.autoSettingChangeTitle,
                    )
                val text2 =
                    stringResource(
                        ImportMessageIds.autoSettingChangeNote,
                    )
                val density = LocalDensity.current
                // `remember` has no keys, so the markup is built on the first composition and
                // reused by later recompositions at this position.
                val message =
                    remember {
                        text.toMarkupText(density = density, fontSize = 17.17f)
                    }
                // The 45dp bottom padding separates the title from the "before" row. The trailing
                // `26f` is passed positionally to `MarkupTextView`.
                MarkupTextView(
                    markupText = message,
                    modifier =
                        Modifier.padding(
                            start = 24.dp,
                            top = 20.dp,
                            end = 24.dp,
                            bottom = 45.dp,
                        ),
                    26f,
                )

                // The label comes from `Labels` while the value comes from `ImportMessageIds`; the
                // "after" row below uses the same pairing.
                LabelAndTextRow(
                    labelText =
                        stringResource(
                            Labels.beforeChangeLabel,
                        ),
                    valueText =
                        stringResource(
                            ImportMessageIds.beforeChangeDescription,
                        ),
                )

                Spacer(modifier = Modifier.size(16.dp))
                // `colorFilter` is null, so the arrow keeps the drawable's own colours. The 16dp
                // spacers on each side keep it evenly spaced between the two rows.
                Image(
                    painter = painterResource(id = R.drawable.ic_auto_setting),
                    contentDescription = null,
                    modifier = Modifier.size(width = 16.dp, height = 18.dp),
                    colorFilter = null,
                )
                Spacer(modifier = Modifier.size(16.dp))

                LabelAndTextRow(
                    labelText =
                        stringResource(
                            Labels.afterChangeLabel,
                        ),
                    valueText =
                        stringResource(
                            ImportMessageIds.afterChangeDescription,
                        ),
                )
                // Cached the same way as `message`, using the same `density` but a smaller font
                // size, 15.02f.
                val message2 =
                    remember {
                        text2.toMarkupText(density = density, fontSize = 15.02f)
                    }
                // The 45dp top padding matches the title's bottom padding. The bottom padding is 0
                // because the column already adds 40dp below.
                MarkupTextView(
                    markupText = message2,
                    modifier =
                        Modifier.padding(
                            start = 24.dp,
                            top = 45.dp,
                            end = 24.dp,
                            bottom = 0.dp,
                        ),
                    20f,
                )
            }
        }

    val lambda1: @Composable () -> Unit get() = `lambda-1`
}
