/*
 * Provides three stateless Compose pieces that draw only from their parameters. SwipeDismissBox
 * wraps SwipeToDismissContent in a Box and forwards its swipe settings and an optional background
 * slot. RemovableRow pushes a fixed-width strip to the end of a row; tapping the strip reports
 * removal. AlertIcon places RouteItemContent on a padded, rounded surface tinted with the
 * light_alert colour.
 */
package app.myroute.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.compose.RouteItemContent
import app.ui7.onTap
import jp.co.toyota.myroute.R
import q3.t_2
import q3.z_2

@Composable
fun SwipeDismissBox(
    foreground: @Composable () -> Unit,
    backgroundContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit,
    enableStartSwipe: Boolean,
    onStartSwipe: () -> Unit,
    enableEndSwipe: Boolean,
) {
    Box(modifier = modifier) {
        // The parameters are renamed on the way in: enableStartSwipe becomes dismissible,
        // onStartSwipe becomes onConfirm and enableEndSwipe becomes swipeEnabled. A null
        // backgroundContent gives an indicator that draws nothing.
        SwipeToDismissContent(
            onDismissed = onDismissed,
            dismissible = enableStartSwipe,
            onConfirm = onStartSwipe,
            indicator = { backgroundContent?.invoke() },
            swipeEnabled = enableEndSwipe,
            content = foreground,
        )
    }
}

@Composable
fun RemovableRow(
    modifier: Modifier,
    onStartSwipe: Float,
    onRemoved: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted spacer with fill set to true takes all free width, so the strip below
        // always sits at the row's end edge.
        Spacer(modifier = Modifier.weight(1f, true))
        // The strip reuses the caller's modifier as well as the row. onStartSwipe sets its width
        // in dp, so 72f gives a 72.dp strip, and a tap anywhere on it calls onRemoved.
        Box(
            modifier = modifier
                .fillMaxHeight(1f)
                .background(t_2.g, z_2.b)
                .width(onStartSwipe.dp)
                .onTap { onRemoved() }
        )
    }
}

@Composable
fun AlertIcon(
    modifier: Modifier = Modifier,
    onActivate: Float,
) {
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(R.color.light_alert),
    ) {
        // onActivate is passed straight through as RouteItemContent's size.
        RouteItemContent(size = onActivate)
    }
}
