package zallato.`fun`.myroute.view.fragment.mycollection

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.collection.group.MemoListViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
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

/**
 * The my-collection top's content under its pages: on the memo list, the create-memo button; on the groups, for a
 * signed-in user, the add-group button.
 */
@Composable
fun MyCollectionScreen(viewModel: MemoListViewModel) {
    val pagerTag by viewModel.selectCollectionPagerTag.collectAsStateWithLifecycle()
    val createMemoButton by viewModel.tabsFlow.collectAsStateWithLifecycle()
    val groupEntry by viewModel.groupsFlow.collectAsStateWithLifecycle()
    if (pagerTag == SelectCollectionPagerTag.LIST) {
        Button(onClick = createMemoButton.onClickCreateMemoButton) { Text(stringResource(R.string.memo_creation_button)) }
    } else if (groupEntry.isLogin) {
        Button(onClick = groupEntry.onClickAddGroup) { Text(stringResource(R.string.my_collection_add_group)) }
    }
}
