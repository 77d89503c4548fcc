package zallato.`fun`.myroute.view.fragment.mycollection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.collection.group.SavedGroupBottomSheetViewModel
import app.map.ui.showSaveGroupScreen
import app.ui8.AppTheme

/** The app's theme, as the my-collection screens take it. */
@Composable
fun NomadLanTheme(content: @Composable () -> Unit) = AppTheme(content)

/** The save-to-group sheet's content: its view model's rows, as the group list screen shows them. */
@Composable
fun SavedGroupBottomSheetScreen(viewModel: SavedGroupBottomSheetViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    showSaveGroupScreen(uiState)
}
