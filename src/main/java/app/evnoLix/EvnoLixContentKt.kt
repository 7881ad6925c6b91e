/*
 * Renders a screen listing open-source libraries from a StateFlow of Result2 states: a top bar
 * with a close button, then a loading box, an error view with retry, or a lazy list with one card
 * per library. Each card builds annotated strings through the private builder extensions.
 * appendSection filters link items and lays them out under a title, appendLinkedText turns one
 * item into a URL link or plain text, and the local appendLine puts newlines between entries
 * rather than after them. The same LinkInteractionListener passes from EvnoLixContent down to
 * every link it creates.
 */
package app.evnoLix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.boxing.EllipsisUtil.ellipsize
import app.boxing.nullIfBlank
import app.collections.Result2
import com.mikepenz.aboutlibraries.entity.Library
import app.ui.common.AppColors
import app.widget.ErrorView
import valnoria.widget.AppTopBar
import valnoria.widget.LoadingBox
import valnoria.widget.TopBarImageButton
import kotlinx.coroutines.flow.StateFlow
import app.icons.R as IconsR
import app.strings.R as StringsR

/**
 * Draws one library as a padded column: the linked name, an optional details block, and an
 * optional shortened description, followed by a 1dp divider that separates it from the next card.
 */
@Composable
private fun renderLibraryCard(
    linkListener: LinkInteractionListener?,
    library: Library
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The name links to the library website when one is set; otherwise appendLinkedText falls
        // back to plain text.
        val annotated = buildAnnotatedString {
            appendLinkedText(
                item = LinkItem(text = library.name, url = library.website),
                linkListener = linkListener
            )
        }
        Text(
            text = annotated,
            color = AppColors.onSurface,
            fontSize = 20.sp,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = TextStyle.Default.copy(
                lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Balanced)
            )
        )

        // Licenses are sorted by display text so their order on screen does not depend on the
        // order in the library data.
        val licenses = library.licenses
            .map { LinkItem(text = it.name, url = it.url) }
            .sortedBy { it.text }

        // Stays null when the library has no organization, so appendSection drops that whole
        // section.
        val orgItems = library.organization?.let {
            listOf(LinkItem(text = it.name, url = it.url))
        }

        // Each developer's link comes from organisationUrl, so a developer without one appears as
        // plain text.
        val developers = library.developers.map { LinkItem(text = it.name, url = it.organisationUrl) }

        // The scm URL serves as both label and target, so the repository address itself is shown
        // as the link.
        val scmItems = library.scm?.let {
            listOf(LinkItem(text = it.url, url = it.url))
        }

        // For example, version 1.2 with a single license MIT yields "artifactVersion:
        // 1.2\nlicense: MIT". Each section adds a leading newline only if something came before
        // it.
        val detailsText = buildAnnotatedString {
            library.artifactVersion?.let { version ->
                appendLine("artifactVersion: $version")
            }
            appendSection(title = "license", items = licenses, linkListener = linkListener, multiline = true)
            appendSection(title = "organization", items = orgItems, linkListener = linkListener, multiline = true)
            appendSection(title = "developers", items = developers, linkListener = linkListener)
            appendSection(title = "scm", items = scmItems, linkListener = linkListener, multiline = true)
        }
        // Skips the Text entirely when every section was empty and there is no version, so no
        // blank 16dp gap is left.
        if (detailsText.length > 0) {
            Text(
                text = detailsText,
                color = AppColors.onSurface,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().wrapContentHeight(),
                style = TextStyle.Default.copy(
                    lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Balanced)
                )
            )
        }

        // A blank description becomes null and no description Text is shown; otherwise the text
        // goes through ellipsize with a limit of 256.
        val description = library.description.nullIfBlank()
            ?.let { value ->
                ellipsize(value, 256)
            }
        description?.let { text ->
            Text(
                text = buildAnnotatedString {
                    // This builder starts empty, so the local appendLine adds no leading newline
                    // here.
                    appendLine("description: $text")
                },
                color = AppColors.onSurface,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().wrapContentHeight(),
                style = TextStyle.Default.copy(
                    lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Strategy.Balanced)
                )
            )
        }
    }
    HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
}

/**
 * OSS ライセンス画面のコンテンツ本体
 */
@Composable
fun EvnoLixContent(
    libsStateFlow: StateFlow<Result2<List<Library>>?>,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    linkListener: LinkInteractionListener?
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                center = {},
                navigationIcon = {
                    TopBarImageButton(
                        painter = ImageVector.vectorResource(id = IconsR.drawable.ic_close),
                        onClick = onClose
                    )
                },
            )
        },
        containerColor = AppColors.surface
    ) { padding ->
        val libs by libsStateFlow.collectAsStateWithLifecycle()
        // The Scaffold's inner padding keeps the state views clear of the top bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // A null value, meaning nothing has been emitted yet, is treated the same as Empty and
            // Loading, and all three show the loading box.
            when (val result = libs) {
                null, is Result2.Empty, is Result2.Loading ->
                    LoadingBox(modifier = Modifier.matchParentSize())

                is Result2.Failure ->
                    ErrorView(
                        modifier = Modifier.matchParentSize(),
                        message = stringResource(StringsR.string.error_message),
                        onRetry = onRetry
                    )

                is Result2.Success -> {
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 16.dp)
                    ) {
                        // Items are keyed by position only, since no key is passed.
                        items(
                            items = result.data,
                        ) { library ->
                            renderLibraryCard(
                                linkListener = linkListener,
                                library = library,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The label uses the item text, falls back to the URL, and finally to "?". A link is created only
 * when the URL is not blank.
 */
private fun AnnotatedString.Builder.appendLinkedText(
    item: LinkItem,
    linkListener: LinkInteractionListener?
) {
    val safeUrl = item.url.nullIfBlank()
    val label = item.text.nullIfBlank() ?: safeUrl ?: "?"
    if (safeUrl.isNullOrEmpty()) {
        append(label)
    } else {
        // pushLink returns the index of the pushed annotation. Popping to that index in the
        // finally block closes the link even if the append fails, so later text never falls inside
        // it.
        val start = pushLink(
            LinkAnnotation.Url(
                url = safeUrl,
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = AppColors.primary
                    )
                ),
                linkInteractionListener = linkListener
            )
        )
        try {
            append(label)
        } finally {
            pop(start)
        }
    }
}

/**
 * Writes "title: " followed by the non-blank items, and writes nothing at all when the list is
 * null, empty, or fully filtered out.
 */
private fun AnnotatedString.Builder.appendSection(
    title: String,
    items: List<LinkItem>?,
    linkListener: LinkInteractionListener?,
    multiline: Boolean = false
) {
    if (items.isNullOrEmpty()) return
    // LinkItem.isBlank decides which entries are dropped. A section whose items are all removed is
    // skipped by the following check.
    val filtered = items.filter { !it.isBlank }

    if (filtered.isEmpty()) return

    appendLine("$title: ")

    // With multiline set and two or more items, each item goes on its own line behind a single
    // space, for example "license: \n Apache\n MIT". One item, or multiline unset, stays on the
    // title line, as in "developers: A, B".
    if(multiline && filtered.size>1) {
        for(item in filtered) {
            // Since the title has already been written, this call always starts a new line before
            // the space.
            appendLine(" ")
            appendLinkedText(
                item = item,
                linkListener = linkListener
            )
        }
    } else {
        filtered.forEachIndexed { index, item ->
            if (index > 0) append(", ")
            appendLinkedText(
                item = item,
                linkListener = linkListener
            )
        }
    }
}

// Starts a new line unless the builder is still empty, then appends the text.
private fun AnnotatedString.Builder.appendLine(text: String) {
    if (this.length > 0) {
        append("\n")
    }
    append(text)
}
