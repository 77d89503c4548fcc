/*
 * Lays out the web view's top bar as Compose row content: close sits at the start, and a weighted
 * spacer pushes back and forward to the far end. A more-options icon follows them only when its
 * flag is set. Because the class implements the function type, an instance can be passed wherever
 * a RowScope content lambda is expected.
 */
package app.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ClickableSurface
import jp.co.toyota.myroute.R

/** Top app bar actions of the web view: close, back, forward and an optional more-options button. */
class WebViewTopBarActions(
    val onCloseClick: () -> Unit,
    val onBackClick: () -> Unit,
    val backEnabled: Boolean,
    val onForwardClick: () -> Unit,
    val forwardEnabled: Boolean,
    val showMoreOptions: Boolean,
    val onMoreClick: () -> Unit,
) : @Composable RowScope.() -> Unit {

    /**
     * The RowScope receiver arrives as a parameter, and with(scope) puts it in scope so that
     * Modifier.weight, which only RowScope provides, can be used below.
     */
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        ClickableSurface(
            iconResId = R.drawable.ic_common_close,
            onClick = onCloseClick,
        )
        // Weight 1 with fill true takes all the row width left over, so every icon after it is
        // pushed to the end.
        Spacer(modifier = Modifier.weight(1f, true))
        ClickableSurface(
            iconResId =  R.drawable.ic_common_back,
            onClick  = onBackClick,
            enabled = backEnabled,
        )
        Spacer(modifier = Modifier.width(16.dp))
        ClickableSurface(
            iconResId = R.drawable.ic_common_forward,
            onClick  =  onForwardClick,
            enabled =  forwardEnabled
        )
        if (showMoreOptions ) {
            Spacer(modifier = Modifier.width(16.dp))
         ClickableSurface(
           iconResId = R.drawable.ic_common_moreoptioncircle,
             onClick = onMoreClick,
         )
        }
    }
}
