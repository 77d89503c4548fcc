/*
 * Renders the footer's search-or-add button inside a lazy item. The background comes from a colour
 * resource id, and the padding tightens once there are 12 or more stations.
 */
package app.mystation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.mystation.MyStationCard

// isCompact: 駅が12件以上ある場合はフッターの余白を小さくする
class StationFooterContent(
    private val stations: List<MyStationCard>,
    private val onMoreClick: () -> Unit,
    private val backgroundColor: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        val isCompact = stations.size >= 12
        val containerColor = colorResource(backgroundColor)
        // For example, 12 stations give 19dp top and 8dp bottom padding, while 11 give 23dp and
        // 40dp. Horizontal padding stays 16dp.
        val footerModifier = Modifier
            .background(color = containerColor, shape = RectangleShape)
            .padding(
                start = 16.dp,
                top = if (isCompact) 19.dp else 23.dp,
                end = 16.dp,
                bottom = if (isCompact) 8.dp else 40.dp
            )
        MyStationComposables.SearchOrAddButton(
            onMoreClick = onMoreClick,
            modifier = footerModifier,
            isCompact = isCompact
        )
    }

}
