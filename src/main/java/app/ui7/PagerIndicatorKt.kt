/*
 * PagerDots draws one circular dot per pager page and gives the current page the active colour.
 * closeWithError cancels a channel so that the cause is kept as a CancellationException.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui8.highlightArgb
import app.ui8.successArgb
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

@Composable
fun PagerDots(
    pagerState: PagerState,
    activeColor: Color = MaterialTheme.colors.successArgb,
    inactiveColor: Color = MaterialTheme.colors.highlightArgb,
    dotSize: Dp = 6.dp
) {
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading pageCount and currentPage from the state lets the dots recompose as the pager
        // moves; zero pages draws an empty row.
        for (i in 0 until pagerState.pageCount) {
            val bgColor = if (pagerState.currentPage == i) activeColor else inactiveColor
            // Padding is applied before clipping, so the 4dp gaps stay transparent and only the
            // dotSize square is filled and cut to a circle.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .clip(CircleShape)
                    .background(bgColor)
                    .size(dotSize),
            )
        }
    }
}

internal fun ReceiveChannel<*>.closeWithError(cause: Throwable?) {
    // A cancellation cause is passed on unchanged; any other cause, including null, is wrapped in
    // a new CancellationException that carries it.
    if (cause is CancellationException) {
        cancel(cause)
        return
    }

    cancel(CancellationException("Channel was consumed, consumer had failed", cause))
}
