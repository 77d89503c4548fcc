/*
 * Turns a detail text into one annotated text. Each replace item's link text becomes a clickable
 * URL, and all other text is drawn in the scheme's successArgb colour. showExtraDetails first
 * splits the text, making one pass per replace item. It then walks the pieces in order and matches
 * each against replaceList to choose plain or link styling. Link handlers are remembered per URL,
 * point, host and localised label, so recompositions reuse them.
 */
package app.route.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.compose.util.SizeModifiers
import app.mystation.ui.DetailScreen
import app.route.RoutePoint
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ComposeText
import app.ui.compose4.TypographyLocal
import androidx.compose.ui.res.stringResource
import app.ui8.cursorArgb
import app.ui8.primaryBodyStyle
import app.ui8.successArgb
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse

object PointExtraDetails {

    @Suppress("NestedBlockDepth")
    @JvmStatic
    @Composable
    fun showExtraDetails(
        point: RoutePoint,
        host: DetailScreen,
        extraDetailsText: String,
        replaceList: List<SearchRouteDetailResponse.TotalFare.ExtraDetails.ReplaceItem>
    ) {
        // Split the text around the link text, keeping the link text itself as its own piece.
        var splitDetailsText: List<String> = listOf(extraDetailsText)
        // Each pass re-splits the pieces left by the previous pass, so the links of every item in
        // replaceList are split out.
        replaceList.forEach { replaceItem ->
            val link = replaceItem.link ?: ""
            // Collects this pass's pieces, which replace splitDetailsText once every piece has
            // been handled.
            val list = mutableListOf<String>()

            splitDetailsText.forEach { piece ->
            val items = if (replaceList.any { it.link == piece && it.link != link }) listOf(piece) else piece.split(link)
            // Puts the link back between split parts and drops empty parts. For example, "xAy"
            // split on "A" gives x, A, y, and "A" alone gives just A.
            items.forEachIndexed { index, item ->
                if (item.isNotEmpty()) {
                    list.add(item)
                }
                if (index != items.lastIndex) {
                    list.add(link)
                }
            }
            }

            splitDetailsText = list
        }

        ComposeText.annotatedText(
            text = buildAnnotatedString {
                splitDetailsText.forEach { text ->
                    val replaceItem =
                        replaceList.find { it.link == text && !it.link.isNullOrEmpty() }
                    if (replaceItem == null) {
                        withStyle(
                            SpanStyle(successArgb(ColorSchemeLocal.current))
                        ) { append(text) }
                    } else {
                        // A link piece produces a LinkAnnotation.Url only when its item's url is
                        // non-null; the link is styled with cursorArgb.
                        replaceItem.url?.let {
                            val officialWebsite = stringResource(R.string.official_website)
                            withLink(
                                LinkAnnotation.Url(
                                    url = replaceItem.url ?: "",
                                    styles = TextLinkStyles(SpanStyle(cursorArgb(ColorSchemeLocal.current))),
                                    linkInteractionListener = remember(it, point, host, officialWebsite) {
                                        LinkActionHandler(
                                            it,
                                            point,
                                            host,
                                            officialWebsite
                                        )
                                    }
                                )
                            ) {
                                // The visible label is the link text itself, so the output keeps
                                // the original wording.
                                append(replaceItem.link)
                            }
                        }
                    }
                }
            },
            modifier = SizeModifiers.fill(Modifier, 1.0f),
            style = TypographyLocal.current.primaryBodyStyle
        )
    }
}
