package zallato.`52`

import androidx.compose.runtime.Composable
import app.ui3.ToolbarWithTitle

/** The my spot edit screen's header: the back button, which leaves the screen (saving a renamed spot), and the title. */
@Composable
fun addMySpotHeader(title: String, onBackClick: () -> Unit) {
    ToolbarWithTitle(title, onBackClick)
}
