/*
 * Draws three full-screen Compose layouts: a network error with a retry action and an optional
 * ticket action, a ticket notice whose texts come from the caller, and an update-required notice
 * that opens the app's store page. Each `*Content` function stacks an image, a title, a body and
 * its actions in a centered Column, between two weighted spacers. The `*Screen` functions only
 * wrap the matching content in a Column. Caller callbacks are passed straight to the `k` and `d`
 * calls or wrapped first in a remembered ClickDebouncer. The button labels are top-level lambdas,
 * so the same instance is reused on every composition.
 */
package app.error.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose5.ClickDebouncer
import app.ui.compose4.d
import app.ui.compose4.k
import jp.co.toyota.myroute.R
import logging.DebugLog
import theme.cursorArgb
import theme.errorDefault
import theme.errorTitleStyle
import theme.linkArgb
import theme.neutralDefault
import theme.primaryTitleStyle
import theme.successArgb
import theme.transparentArgb
import app.ui3.i

/**
 * Each label fills the remaining row width and centers its text, so the text stays centered
 * however wide the caller of the label makes the row.
 */
private val RetryButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_retry),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

private val MyTicketButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.network_error_open_my_ticket),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

private val TicketButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "チケットを確認する",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

/**
 * The flag is inverted before it is passed on: true drops the ticket action and false shows it.
 * The outer Column has no size modifier, so the inner fillMaxSize fills whatever constraints this
 * screen receives from its parent.
 */
@Composable
fun NetworkErrorScreen(
    hideMyTicketButton: Boolean,
    onClickReTry: () -> Unit,
    onMyTicketClick: () -> Unit
) {
    val modifier = Modifier

    Column(
        modifier = modifier,
    ) {
        NetworkErrorContent(onClickReTry, onMyTicketClick, showMyTicketButton = !hideMyTicketButton)
    }
}

/**
 * showMyTicketButton defaults to true, so a caller that passes only the two callbacks gets both
 * actions.
 */
@Composable
fun NetworkErrorContent(onClickReTry: () -> Unit, onMyTicketClick: () -> Unit, showMyTicketButton: Boolean = true) {
    DebugLog.logger.D()
    val modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weight 1.0 and the bottom weight 1.4 share the leftover height, which places the
        // block above center: with 480dp spare, 200dp go above and 280dp below.
        Spacer(modifier = Modifier.weight(1.0f))

        Image(
            painter = painterResource(id = R.drawable.ic_network_error_image),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.network_error_title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.errorTitleStyle,
            color = MaterialTheme.colorScheme.transparentArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.network_error_body),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.primaryTitleStyle,
            color = MaterialTheme.colorScheme.linkArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Each tap reaches onClickReTry directly, with no ClickDebouncer in front. The 11dp side
        // padding adds to the Column's 16dp, so the action sits 27dp in from the Column's outer
        // edges.
        k(
            content = RetryButtonLabel,
            onClick = { onClickReTry() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 11.dp, end = 11.dp),
        )
        // When the flag is false, nothing takes this slot, and the bottom spacer follows the retry
        // call directly.
        if (showMyTicketButton) {
            d(
                content = MyTicketButtonLabel,
                onClick = { onMyTicketClick() },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.successArgb),
                contentPadding = PaddingValues(start = 16.dp, end = 10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 11.dp, end = 11.dp),
            )
        }

        Spacer(modifier = Modifier.weight(1.4f))
    }
}

/**
 * All three texts are shown exactly as the caller passes them. endDate is only displayed and is
 * never parsed or formatted here.
 */
@Composable
fun TicketInfoContent(
    title: String,
    message: String,
    endDate: String,
    onMyTicketClick: () -> Unit
) {
    DebugLog.logger.D()
    val modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1.0f))

        Image(
            painter = painterResource(id = R.drawable.ic_network_error_image),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.errorDefault,
            color = MaterialTheme.colorScheme.transparentArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.i,
            color = MaterialTheme.colorScheme.linkArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = endDate,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.cursorArgb,
            style = MaterialTheme.typography.neutralDefault,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // remember keyed on onMyTicketClick keeps one ClickDebouncer across recompositions while
        // the callback is unchanged. When the caller supplies a new lambda, it builds a new one,
        // so a stale callback is never invoked.
        val singleClickGuard = remember(onMyTicketClick) { ClickDebouncer { onMyTicketClick() } }
        k(
            content = TicketButtonLabel,
            onClick = singleClickGuard::handleClick,
            border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.successArgb),
            contentPadding = PaddingValues(start = 16.dp, end = 10.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 11.dp, end = 11.dp),
        )

        // The bottom weight here is 1.3, not 1.4: with 230dp spare, 100dp go above and 130dp
        // below.
        Spacer(modifier = Modifier.weight(1.3f))
    }
}

/**
 * Holds no layout of its own beyond the wrapping Column; sizing and content all come from
 * UpdateRequiredContent.
 */
@Composable
fun UpdateRequiredScreen(onMyTicketClick: () -> Unit) {
    val modifier = Modifier

    Column(
        modifier = modifier,
    ) {
        UpdateRequiredContent(onMyTicketClick)
    }
}

@Composable
fun UpdateRequiredContent(onMyTicketClick: () -> Unit) {
    DebugLog.logger.D()
    val modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1.0f))

        Image(
            painter = painterResource(id = R.drawable.ic_update_required_image),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.update_required_title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.errorTitleStyle,
            color = MaterialTheme.colorScheme.transparentArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.update_required_body),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.primaryTitleStyle,
            color = MaterialTheme.colorScheme.linkArgb,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The debouncer is keyed on context, so a new context produces a new debouncer that starts
        // activities from that context rather than an old one.
        val context = LocalContext.current
        // Opens the store page of this app
        val updateClickDebouncer = remember(context) { ClickDebouncer {
            // The URI is built when the click runs, from context.packageName, so it always names
            // the package that is actually running.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            )
        } }
        // Here `d` comes first without a border and `k` follows with one, the reverse of the order
        // in NetworkErrorContent.
        d(
            content = UpdateButtonIcon,
            onClick = updateClickDebouncer::handleClick,
            modifier = Modifier.fillMaxWidth().padding(start = 11.dp, end = 11.dp),
        )
        // A second, separate ClickDebouncer keyed on onMyTicketClick, so this callback and the
        // store action are wrapped independently.
        val clickDebouncer = remember(onMyTicketClick) { ClickDebouncer { onMyTicketClick() } }
        k(
            content = UpdateButtonLabel,
            onClick = clickDebouncer::handleClick,
            border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.successArgb),
            contentPadding = PaddingValues(start = 16.dp, end = 10.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 11.dp, end = 11.dp),
        )

        // Same 1.0 to 1.4 split as the network screen, so both screens place their blocks at the
        // same height.
        Spacer(modifier = Modifier.weight(1.4f))
    }
}

/**
 * This and the next label are declared below their use. That works because top-level vals in a
 * file are all initialized before any function in the file can run.
 */
private val UpdateButtonIcon: @Composable RowScope.() -> Unit = {
    Text(
        text = "間引き後 続き",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

/**
 * Its text is a literal rather than a string resource, so it is not translated with the resources.
 */
private val UpdateButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "場所確認画面へ",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}
