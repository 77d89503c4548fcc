/*
 * Draws a star rating row and provides a loop that drives snapshot apply notifications. starRating
 * splits the rating into full, half and empty counts, has repeatIcons draw each group with one
 * shared size modifier, and ends with the numeric rating as text. observeSnapshotWrites suspends
 * until cancelled, turning global state writes into apply notifications through a conflated
 * channel.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarHalf
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.caption
import design.emptyStar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlin.math.roundToInt

@Composable
fun repeatIcons(
    count: Int,
    icon: ImageVector,
    tint: Color,
    modifier: Modifier,
) {
    // A count of zero or less draws nothing, because the range is then empty.
    for (i in 1..count) {
        Icon(icon, null, modifier.tagged({ i }), tint)
    }
}

@Composable
fun starRating(
    rating: Float,
    starSize: Dp = 16.dp,
    maxStars: Int = 5,
    filledColor: Color = Color(0xFFFAB812),
    emptyColor: Color = MaterialTheme.colorScheme.emptyStar,
    modifier: Modifier = Modifier,
) {
    val full = rating.toInt()
    // A fractional part of 0.5 or more is shown as a half star
    val half = (rating - full).roundToInt()
    // With five stars, 3.6 gives 3 full, 1 half and 1 empty, while 3.4 gives 3 full, 0 half and 2
    // empty. A rating above maxStars makes the empty count negative, which draws no outline stars.
    val empty = maxStars - full - half
    val starModifier = Modifier.size(starSize)
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeatIcons(full, Icons.Filled.Star, filledColor, starModifier)
        repeatIcons(half, Icons.Filled.StarHalf, filledColor, starModifier)
        repeatIcons(empty, Icons.Filled.StarOutline, emptyColor, starModifier)
        Text(
            rating.toString(),
            Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.caption,
        )
    }
}

// Sends apply notifications whenever a state object is written outside of a snapshot
suspend fun observeSnapshotWrites() {
    // The channel is conflated, so a burst of writes collapses into one pending signal and trySend
    // never waits for room.
    val channel = Channel<Unit>(Channel.CONFLATED)
    val handle = Snapshot.registerGlobalWriteObserver {
        channel.trySend(Unit)
    }
    try {
        channel.consumeEach {
            Snapshot.sendApplyNotifications()
        }
    } finally {
        // The write observer is unregistered when collection ends, including on cancellation.
        handle.dispose()
    }
}
