package zallato.`fun`.myroute.view.fragment.spot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.DispatchSuspendLambda
import app.fragment2.SpotCheckFragmentArgs
import app.spotcheck.SpotCheckViewModel
import kotlinx.coroutines.CoroutineScope
import spotdetail.DalvoNiaDetailSheet

/**
 * The spot check screen ([SpotCheckFragment]): the args' title over the selected spot's detail sheet. The view
 * model comes from the fragment, and its first start (DispatchSuspendLambda kind 19) selects the first of the
 * args' spots and loads its detail.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SpotCheckContent(args: SpotCheckFragmentArgs, fragment: SpotCheckFragment) {
    val viewModel: SpotCheckViewModel = viewModel(viewModelStoreOwner = fragment)
    LaunchedEffect(viewModel, DispatchSuspendLambda(viewModel, null, 19) as suspend CoroutineScope.() -> Unit)
    val uiState by viewModel.uiStateFlow.collectAsState()
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(text = args.spotTitle.orEmpty(), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp))
        DalvoNiaDetailSheet(uiState.sheetUiState)
    }
}
