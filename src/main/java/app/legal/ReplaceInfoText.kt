/*
 * Turns a ReplaceInfo into styled text. Literal backslash-n sequences become line breaks. Then
 * each replace item in turn marks the first occurrence of its link text as an underlined,
 * clickable URL and every occurrence of its bold text as bold. Matching runs on a shrinking
 * remainder, so an item is found only after the point reached by earlier matches. Link taps call
 * onLinkClick with the matched item.
 */
package app.legal

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import ticket.ReplaceItem
import theme.bodyTextStyle
import theme.linkTextColor
import theme.primaryTextColor

// Not referenced elsewhere in this file.
private val emptyReplaceItem = ReplaceItem("", "", "", "", "", "")

@Composable
fun ReplaceInfoText(
    replaceInfo: ReplaceInfo,
    modifier: Modifier = Modifier,
    onLinkClick: (ReplaceItem) -> Unit,
    style: TextStyle = MaterialTheme.typography.bodyTextStyle,
    color: Color = MaterialTheme.colorScheme.primaryTextColor
) {
    // remember keyed on onLinkClick keeps the same wrapper until a different callback is passed.
    val onItemClick = remember(onLinkClick) { { item: ReplaceItem -> onLinkClick(item) } }
    val linkColor = MaterialTheme.colorScheme.linkTextColor
    val textColor = MaterialTheme.colorScheme.primaryTextColor
    // A null text renders as empty.
    val textValue = (replaceInfo.text ?: "").replace("\\n", "\n")

    val annotatedString = buildAnnotatedString {
        // pText holds the text not yet emitted, and each match appends the part before it and
        // drops that part. Example: "See Terms and Privacy" with items for Privacy then Terms:
        // Privacy consumes everything through its own end, leaving nothing for Terms to find.
        var pText = textValue
        val replaceList = replaceInfo.replaceList.filterNotNull()

        // Simple matching for replacements
        for (item in replaceList) {
            val link = item.link
            val url = item.url

            // An item needs both link text and a url to become a link; otherwise only its bold
            // text is applied.
            if (!link.isNullOrEmpty() && !url.isNullOrEmpty()) {
                val linkIndex = pText.indexOf(link)
                if (linkIndex >= 0) {
                    // Append text up to the link
                    append(pText.substring(startIndex = 0, endIndex = linkIndex))

                    // The span range comes from the builder length around the link: with "Tap "
                    // already appended, start is 4, and after "here" end is 8.
                    val start = length
                    withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
                        append(link)
                    }
                    val end = length

                    // Attach the clickable link annotation
                    val listener = remember(onItemClick, item) { ReplaceLinkClickAction(onItemClick, item) }
                    addLink(LinkAnnotation.Url(url, null, listener), start, end)

                    // Dropping the matched part means this item's bold search looks only after its
                    // link.
                    pText = pText.substring(linkIndex + link.length)
                }
            }

            // Every occurrence of the bold text is emphasized
            val bold = item.bold
            // Bold runs use the theme's textColor rather than the color parameter.
            if (!bold.isNullOrEmpty()) {
                var boldIndex = pText.indexOf(bold)
                while (boldIndex != -1) {
                    append(pText.substring(0, boldIndex))
                    withStyle(SpanStyle(color = textColor, fontWeight = FontWeight.Bold)) {
                        append(bold)
                    }
                    pText = pText.substring(bold.length + boldIndex)
                    boldIndex = pText.indexOf(bold)
                }
            }
        }
        
        // Append remaining text
        append(pText)
    }

    // color and style apply to the whole text, and the link and bold spans override them on their
    // own ranges.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        style = style
    )
}
