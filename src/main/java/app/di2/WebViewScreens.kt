/*
 * Groups Compose screens for a web-view-based feature in one object. ShowWebViewScreen places a
 * WebView between a top bar and a bottom bar. WebViewContainer creates that WebView, attaches the
 * given client and hands the instance back to the caller. ShowFullscreenDialog and
 * ShowSpacedContent show a card with placeholder text instead of a live WebView. ShowAlertDialog
 * turns a dialog state into either nothing or a confirmation dialog, and ShowToggleRow draws a
 * toggle bar above a loading overlay.
 */
package app.di2

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.TypographyLocal
import app.ui3.LoadingOverlay
import app.ui3.rememberWebView
import app.ui8.ConfirmDialog
import jp.co.toyota.myroute.R

/**
 * WebViewを使用した画面群。
 */
object WebViewScreens {

    @Composable
    fun ShowSpacedContent(
        modifier: Modifier
    ) {
        // The two weighted spacers split the height left over after the card 45 to 55, so the card
        // sits slightly above the middle; for example, 1000 dp left over gives 450 dp above and
        // 550 dp below.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.fillMaxSize()
        ) {
            // 上部の余白 (45%)
            Spacer(modifier = Modifier.weight(0.45f))

            // 中央：Web内容のカード
            Card(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8)
            ) {
                // IntrinsicSize.Min makes the card take its content's minimum intrinsic height
                // instead of filling the column, and the content here is only ShowWebViewContent's
                // placeholder.
                ShowWebViewContent()
            }

            // 下部の余白 (55%)
            Spacer(modifier = Modifier.weight(0.55f))
        }
    }

    @Composable
    fun ShowFullscreenDialog(
        onDismiss: () -> Unit = {}
    ) {
        // The Scaffold's innerPadding is passed on so the spaced content is not drawn under the
        // top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenContent(onDismiss = onDismiss)
            },
            backgroundColor = ColorSchemeLocal.current.screenBackground
        ) { innerPadding ->
            ShowSpacedContent(
                modifier = Modifier.padding(innerPadding)
            )
        }
    }

    @Composable
    fun ShowAlertDialog(
        dialogState: StampRallyDialog
    ) {
        // StampRallyDialogs draws nothing, which hides the dialog; an Error shows a confirmation
        // dialog whose dismissal calls that state's own onDismiss.
        when (dialogState) {
            StampRallyDialogs -> {
                // 非表示
            }
            is Error -> ConfirmDialog(
                title = stringResource(R.string.ma_apply_failed),
                message = stringResource(R.string.ma_apply_failed_message),
                textConfirm = stringResource(R.string.dialog_ok_button),
                onDismissRequest = dialogState.onDismiss
            )
        }
    }

    @Composable
    fun ShowWebViewScreen(
        uiState: StampRallyUiState,
        webViewClient: WebViewClient,
        webView: WebView? = null,
        onWebInstanceChanged: (WebView) -> Unit,
        onCloseWebView: () -> Unit = {}
    ) {
        // The webView parameter goes only to the top bar; the body gets its own instance from
        // WebViewContainer, and onWebInstanceChanged is how the caller receives that instance.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ScreenContent(uiState = uiState, onCloseWebView = onCloseWebView, webInstance = webView)
            },
            bottomBar = {
                CameraMoveEvent(
                    uiState = uiState
                )
            }
        ) { innerPadding ->
            WebViewContainer(
                webViewClient = webViewClient,
                onWebInstanceChanged = onWebInstanceChanged,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        }
    }

    @Composable
    fun ShowToggleRow(
        hasSamePill: Boolean,
        isGuideVisible: Boolean,
        isShrineToggleOn: Boolean,
        onPillClick: () -> Unit,
        onGuideClick: () -> Unit,
        onShrineToggleClick: () -> Unit,
    ) {
        Column {
            TopAppBar(
                backgroundColor = ColorSchemeLocal.current.sheetBackground
            ) {
                ToggleRowContent(
                    onPillClick = onPillClick,
                    onShrineToggleClick = onShrineToggleClick,
                    isShrineToggleOn = isShrineToggleOn,
                    onGuideClick = onGuideClick,
                    isGuideVisible = isGuideVisible
                )
            }
            // The overlay is placed below the app bar in the column and is driven by hasSamePill,
            // which is not passed to the toggle row itself.
            LoadingOverlay(hasSamePill)
        }
    }

    // ━━━ Web UI ━━━

    @Composable
    fun WebViewContainer(
        webViewClient: WebViewClient,
        onWebInstanceChanged: (WebView) -> Unit,
        modifier: Modifier
    ) {
        // The lambda sets the client and reports the view through onWebInstanceChanged;
        // AndroidView's factory below returns this same instance instead of building a new
        // WebView.
        val webView: WebView = rememberWebView { view ->
            view.webViewClient = webViewClient
            onWebInstanceChanged(view)
        }

        AndroidView(
            factory = { webView },
            modifier = modifier
        )
    }

    @Composable
    fun ShowWebViewContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only placeholder text is shown here; no WebView is created.
            Text("WebView内容が入る",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TypographyLocal.current.body1
            )
        }
    }
}
