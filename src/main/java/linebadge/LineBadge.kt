package linebadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The line's colour mark beside the station's line and name: a bar as tall as the row. */
@Composable
fun LineBadge(color: Int) {
    Box(Modifier.width(4.dp).fillMaxHeight().background(Color(color)))
}
