/*
 * Turns a ReplaceInfo into styled text: listed fragments are made bold, and link fragments are
 * underlined and tagged with their url. A tap inside a tagged range passes the tag and url to
 * onClickLink. renderUiStateContent shows one such text per page in a HorizontalPager, placed as a
 * single item of a LazyColumn on a rounded surface. renderUiState only delegates to it.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * A null info, or a null text, produces an empty string with no styles or links.
 */
@Composable
fun renderLinkedText(
    info: ReplaceInfo?,
    clickableTextStyle: TextStyle,
    onClickLink: (String, String) -> Unit
) {
    val text = buildAnnotatedString {
        // The same string is appended and then searched, and nothing comes before it, so the
        // indexOf offsets match positions in the annotated text.
        val textStr = info?.text.orEmpty()
        append(textStr)

        // Styles are applied to the first occurrence of each fragment only
        info?.replaceList?.forEach { item ->
            item?.bold?.let { bold ->
                val start =
                    textStr.indexOf(bold)
                // indexOf returns -1 when the fragment is absent, so that fragment is skipped. For
                // example, in "Read the terms", the bold fragment "terms" starts at 9 and is
                // styled over 9..14.
                if (start >= 0) {
                    addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold
                        ),
                        start, start + bold.length
                    )
                }
            }

            item?.link?.let { link ->
                val start =
                    textStr.indexOf(link)
                if (start >= 0) {
                    addStyle(
                        SpanStyle(
                            textDecoration = TextDecoration.Underline
                        ),
                        start, start + link.length
                    )
                    // The annotation uses the same range as the underline, so every underlined
                    // link is clickable, and only those are.
                    addStringAnnotation(
                        tag = "LINK_STRING_TAG",
                        annotation = item.url.orEmpty(),
                        start = start,
                        end = start + link.length
                    )
                }
            }
        }
    }
    // Querying with start and end both at the tap offset returns the annotations whose range
    // covers that character. The first match wins, and onClickLink receives the fixed tag string
    // and the url.
    ClickableText(
        text = text,
        style = clickableTextStyle,
        onClick = { offset ->
            text.getStringAnnotations(
                tag = "LINK_STRING_TAG",
                start = offset,
                end = offset
            ).firstOrNull()?.also { link ->
                onClickLink.invoke(link.tag, link.item)
            }
        }
    )
}

@Composable
fun renderUiStateContent(
    uiState: TicketTermsOfUseBottomSheetUiState
) {
    // The page count is read through a lambda, so the pager follows the current size of
    // uiState.pages.
    val pagerState = rememberPagerState { uiState.pages.size }
    LazyColumn(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole pager is one lazy item, so the column does not compose pages lazily; the pager
        // handles its own pages.
        item {
            HorizontalPager(state = pagerState) { page ->
                renderLinkedText(
                    info = uiState.pages[page],
                    clickableTextStyle = MaterialTheme.typography.bodyMedium,
                    onClickLink = uiState.onClickLink
                )
            }
        }
    }
}

@Composable
fun renderUiState(
    uiState: TicketTermsOfUseBottomSheetUiState
) {
    renderUiStateContent(uiState)
}
