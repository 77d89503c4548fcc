/*
 * Draws a pager's dot indicator from PagerState. It reads pageCount and currentPage on each
 * recomposition.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui8.accentColor
import theme.disabledColor

/** One dot a page, centred; the current page's dot in the accent colour. */
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    // spacedBy with CenterHorizontally puts 6 dp between the dots and centres the group in the
    // full-width row.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        // A pager with zero pages draws no dots.
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) MaterialTheme.colorScheme.accentColor else MaterialTheme.colorScheme.disabledColor
            // Each dot is a 6 dp circle.
            Box(Modifier.size(6.dp).background(color, CircleShape))
        }
    }
}
