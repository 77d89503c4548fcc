package zallato.`fun`.myroute.feature.myCollection.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.collection.group.GroupInputViewModel
import app.ui8.CollectionGroupCreateScreen

/** The group name screen: the fragment's view model's state drawn by CollectionGroupCreateScreen; back finishes. */
@Composable
fun GroupCreationContent(onFinish: () -> Unit, viewModel: GroupInputViewModel = viewModel()) {
    val state by viewModel.uiStateFlow.collectAsState()
    CollectionGroupCreateScreen(state = state, onBackButtonClicked = onFinish)
}
