package app.di2

import android.webkit.WebView
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.ColorScheme
import jp.co.toyota.myroute.R
import runtime.snapshot.compose
import runtime.snapshot.i0_2

/** Background of the stamp rally screens. */
val ColorScheme.screenBackground: Color
    get() = Color(0xFFF5F5F5)

/** Background of the bar over a sheet. */
val ColorScheme.sheetBackground: Color
    get() = Color(0xFFFFFFFF)

/** The stamp rally top bar: close, then back and forward, which move the web view when active. */
@Composable
fun ScreenContent(uiState: StampRallyUiState, onCloseWebView: () -> Unit, webInstance: WebView?) {
    TopAppBar(backgroundColor = Color.White) {
        IconButton(onClick = onCloseWebView) {
            Icon(painterResource(R.drawable.ic_common_close), contentDescription = null)
        }
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = { webInstance?.let(uiState.onBackwardClick) }, enabled = uiState.isBackwardActive) {
            Icon(painterResource(R.drawable.ic_common_back), null, Modifier.alpha(if (uiState.isBackwardActive) 1f else 0.3f))
        }
        Spacer(modifier = Modifier.width(16.dp))
        IconButton(onClick = { webInstance?.let(uiState.onForwardClick) }, enabled = uiState.isForwardActive) {
            Icon(painterResource(R.drawable.ic_common_forward), null, Modifier.alpha(if (uiState.isForwardActive) 1f else 0.3f))
        }
    }
}

/** The top bar of the full-screen dialog: close only. */
@Composable
fun ScreenContent(onDismiss: () -> Unit) {
    TopAppBar(backgroundColor = Color.White) {
        IconButton(onClick = onDismiss) {
            Icon(painterResource(R.drawable.ic_common_close), contentDescription = null)
        }
    }
}

/** [ScreenContent] in the compiled form the decompiled content lambdas call: the dialog's bar, closing nothing. */
object ScreenContent {
    @JvmStatic
    fun Content(changed: Int, composer: i0_2) = composer.compose { ScreenContent(onDismiss = {}) }
}

/** The stamp rally screen's bottom bar, which hosts its dialog. */
@Composable
fun CameraMoveEvent(uiState: StampRallyUiState) {
    WebViewScreens.ShowAlertDialog(uiState.dialog)
}

/** The toggle bar's row: the pill button, the shrine switch and, while it is shown, the guide button. */
@Composable
fun RowScope.ToggleRowContent(
    onPillClick: () -> Unit,
    onShrineToggleClick: () -> Unit,
    isShrineToggleOn: Boolean,
    onGuideClick: () -> Unit,
    isGuideVisible: Boolean
) {
    TextButton(onClick = onPillClick) { Text("Pill") }
    Spacer(modifier = Modifier.weight(1f))
    Switch(checked = isShrineToggleOn, onCheckedChange = { onShrineToggleClick() })
    if (isGuideVisible) {
        TextButton(onClick = onGuideClick) { Text("Guide") }
    }
}
