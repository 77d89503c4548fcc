/*
 * Lays out an agreement web page as a vertical stack: a header with title, refresh button and
 * loading bar, a WebView taking the remaining height, and a bottom bar with the ticket button. The
 * header pads only the top safe-drawing inset and the bottom bar only the bottom one, so the
 * middle area sits between them. Clicks are handed to callers through lambdas. In previews, a
 * supplied composable replaces the WebView.
 */
package app.ui.account

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import components.LoadingOverlay
import components.rememberWebView
import jp.co.toyota.myroute.R
import myticket.MyTicketButton
import app.modifier.i_2
import theme.headerTitle

/**
 * Full-width white bar that centres the ticket button and pads only the bottom inset, keeping it
 * clear of the bottom system area.
 */
@Composable
fun myTicketBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = i_2.d(modifier) { }
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .padding(horizontal = 16.dp, vertical = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        MyTicketButton(onClick = onClick)
    }
}

/**
 * The title row is centred while the refresh button is pinned to the end. Both are children of one
 * Box, so a long title can run under the button.
 */
@Composable
fun accountAgreementHeader(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.light_primary_050))
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131165804),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.toyota_account_agreement_header),
                color = colorResource(R.color.light_gray_900),
                style = MaterialTheme.typography.headerTitle,
            )
        }

        // Refresh only forwards to onClick; the caller decides what reloading does.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .size(24.dp),
        ) {
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }

        // Drawn last in the Box, so the loading overlay sits above the title row and button along
        // the bottom edge.
        LoadingOverlay(
            isLoading,
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        )
    }
}

/**
 * Column layout: header, then the web content, then the ticket bar. isLoading drives only the
 * header's overlay.
 */
@Composable
fun webViewScreen(
    isLoading: Boolean,
    url: String,
    webViewInitialized: (WebView, String?) -> Unit,
    onMyTicketButtonClicked: () -> Unit,
    onWebViewReloadClicked: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        accountAgreementHeader(
            isLoading = isLoading,
            onClick = onWebViewReloadClicked,
        )

        // Previews cannot host a WebView, so the given content stands in for it.
        if (LocalInspectionMode.current) {
            // Given weight(1f), so the preview content takes the same leftover height the WebView
            // would.
            content(Modifier.weight(1f))
        } else {
            val webView = rememberWebView { }
            // update runs after the view is created and again on later recompositions, so
            // webViewInitialized can receive the same WebView and url more than once.
            AndroidView(
                factory = { webView },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                update = { webViewInitialized(it, url) },
            )
        }

        // Placed after the weighted middle, so the bar stays at the bottom whatever the page
        // height.
        myTicketBar(onClick = onMyTicketButtonClicked)
    }
}
