// The promotion code page that the bike reservation confirmation's content class held (ReserveConfirmContent's
// DialogLauncherHost, moved as it stood): nothing calls it, and its top bar and content (components.AppTopBar,
// screens.PromotionCodeContent with these parameters) stand in no file.
package app.ticket.reserve

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import jp.co.toyota.myroute.R
import screens.PromotionCodeContent

/**
 * Promotion code screen: a top bar with a close icon above the promotion code content.
 */
class DialogLauncherHost(
    private val onConfirm: () -> Unit,
    private val enabled: Boolean,
    private val payMeans: String,
    private val flag: Boolean,
    private val onCancel: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onHelp: () -> Unit,
) : ReserveConfirmContent() {
    @Composable
    override fun Render(innerPadding: PaddingValues) {
        Column {
            val title = stringResource(R.string.account_promotion_code_title)
            val closeIcon = painterResource(R.drawable.ic_common_close)
            // onConfirm is the close action wired to the top bar's icon.
            AppTopBar(
                onConfirm,
                title,
                enabled,
                Modifier.background(q3.t_2.d, q3.z_2.b),
                icon = closeIcon,
            )
            // Only this content receives innerPadding. The top bar above it stays unpadded.
            PromotionCodeContent(
                payMeans,
                flag,
                innerPadding,
                onCancel,
                onBack,
                onHelp,
            )
        }
    }
}

