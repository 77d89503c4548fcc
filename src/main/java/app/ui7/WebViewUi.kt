/*
 * Shows a web page in a scaffold below a top bar with a close action, and converts a
 * TypographyLayout into a BrowseTicketHistory. CommunityFeedScreen insets only for the top system
 * bar. It passes the scaffold's inner padding to WebViewContent so the page starts below the top
 * bar.
 */
package app.ui7

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.BrowseTicketHistory
import ticket.TicketAmount2
import common.UseType2
import common.XItem2
import common.XNumericValue
import layout.TypographyLayout
import model.TicketCategory2

@Composable
fun CommunityFeedScreen(
    url: String,
    webViewInitialized: (WebView) -> Unit,
    webViewClient: WebViewClient,
    onCloseClick: () -> Unit,
) {
    // Only the top system-bar inset is applied here; bottom insets are not handled by this
    // modifier.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        backgroundColor = MaterialTheme.colors.background,
        topBar = {
            WebViewTopBar(onCloseClick = onCloseClick)
        },
        content = { innerPadding ->
            WebViewContent(
                url = url,
                webViewInitialized = webViewInitialized,
                webViewClient = webViewClient,
                modifier = Modifier.padding(innerPadding),
            )
        },
    )
}

/**
 * Each nullable list is converted element by element, and null entries and entries whose
 * conversion returns null are dropped. An absent list becomes an empty list, so the three list
 * fields are never null. segmentType.value is wrapped in a one-element list for TicketCategory2.
 */
fun TypographyLayout.mapToRouteInfo(): BrowseTicketHistory =
    BrowseTicketHistory(
        conversationId = conversationId,
        accountId = accountId,
        name = name,
        segmentType = TicketCategory2(listOf(segmentType.value)),
        pointAssignment = pointAssignment?.XNumericValue(),
        passThroughTransportNames =
            passThroughTransportNames
                ?.mapNotNull {
                    it?.UseType2()
                }
                ?: emptyList(),
        pointUsage =
            pointUsage
                ?.mapNotNull {
                    it?.TicketAmount2()
                }
                ?: emptyList(),
        perfectPageUrl = perfectPage?.url,
        replaceTickets =
            replaceTickets
                ?.mapNotNull {
                    it?.XItem2()
                }
                ?: emptyList(),
    )
