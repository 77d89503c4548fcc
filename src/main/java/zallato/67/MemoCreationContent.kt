/*
 * Builds the memo creation and editing form from separate composables that each read one
 * MemoCreationViewModel: a top bar, URL, title and notes fields, a linked place and images. Field
 * text lives in the view model's uiState and goes back through its update callbacks, so each field
 * shows only what the view model stores. Actions that need navigation or the hosting
 * MemoCreationFragment find them from the current view, so these composables work only inside that
 * fragment's view tree.
 */
package zallato.`67`

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import app.content.OpenGraph
import app.coroutines.MemoCreationViewModel
import app.coroutines.UserInput
import app.memo.creation.ActionMemoCreationToPeltaRiaFragment
import app.ui8.AppTheme
import coil.compose.AsyncImage
import jp.co.toyota.myroute.R

/** The bar: close, the title of the mode, and save (update when editing), which is enabled once the memo has content. */
@Composable
fun MemoCreationTopBar(viewModel: MemoCreationViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // canSubmit is LiveData. remember keeps one converted flow per view model across
    // recompositions, and the initial false keeps save disabled until the first emission.
    val canSubmit by remember(viewModel) { viewModel.canSubmit.asFlow() }.collectAsState(false)
    val view = LocalView.current
    AppTheme {
        Column {
            // The save action reads groupIds at click time and hands them to the fragment's
            // submitGroups.
            TopAppBar(
                title = { Text(stringResource(if (uiState.isEdit) R.string.memo_editing_title else R.string.memo_creation_title)) },
                navigationIcon = {
                    IconButton(onClick = { view.findNavController().popBackStack() }) {
                        Icon(painterResource(R.drawable.ic_common_close), stringResource(R.string.button_go_back))
                    }
                },
                actions = {
                    TextButton(
                        onClick = { view.findFragment<MemoCreationFragment>().submitGroups(viewModel.groupIds.value) },
                        enabled = canSubmit,
                    ) {
                        Text(stringResource(if (uiState.isEdit) R.string.update else R.string.memo_creation_button))
                    }
                },
            )
            if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

/** The memo's URL; once the page has loaded, its title and image show under it, and a tap takes its title for the memo. */
@Composable
fun UrlInputArea(viewModel: MemoCreationViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // Each keystroke below both stores the URL in uiState and sets searchKeyword to a fresh
    // UserInput. searchResults is read here only for the page preview.
    val page by viewModel.searchResults.collectAsState()
    // Any searchResults value that is not a Result, or a failed Result, gives a null openGraph and
    // so hides the preview.
    val openGraph = (page as? Result<*>)?.getOrNull() as OpenGraph?
    MemoInput(stringResource(R.string.memo_creation_url_text), uiState.inputtingUrl, onValueChange = {
        uiState.updateUrl(it)
        viewModel.searchKeyword.value = UserInput(it)
    })
    // The blank check hides a preview left over from an earlier URL once the field is cleared.
    if (openGraph != null && uiState.inputtingUrl.isNotBlank()) {
        AppTheme {
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.onOverrideChecked(true) }.padding(16.dp, 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                openGraph.imageUrl?.let { AsyncImage(it, null, Modifier.size(48.dp)) }
                Text(openGraph.title.orEmpty(), style = MaterialTheme.typography.body2)
            }
        }
    }
}

/** The memo's title. */
@Composable
fun TitleInputArea(viewModel: MemoCreationViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    MemoInput(stringResource(R.string.memo_creation_title_text), uiState.inputtingTitle, uiState.updateTitle)
}

/** The memo's notes. */
@Composable
fun NoteInputArea(viewModel: MemoCreationViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    // singleLine = false lets the notes run over several lines, unlike the other fields.
    MemoInput(stringResource(R.string.memo_creation_notes_text), uiState.inputtingNote, uiState.updateNote, singleLine = false)
}

/** The place linked to the memo, which can be removed; without one, a tap opens the spot search to pick it. */
@Composable
fun LinkedPlacesArea(viewModel: MemoCreationViewModel) {
    val place by viewModel.selectedPlaceFlow.collectAsState()
    val view = LocalView.current
    AppTheme {
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            // Copying the delegated place into a local lets the null check smart-cast it for the
            // branches below.
            val linked = place
            if (linked == null) {
                TextButton(onClick = { view.findNavController().navigate(ActionMemoCreationToPeltaRiaFragment(null)) }) {
                    Text(stringResource(R.string.ma_snack_memo_place_added_msg))
                }
            } else {
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(linked.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
                        Text(linked.address.orEmpty(), style = MaterialTheme.typography.caption)
                    }
                    IconButton(onClick = viewModel::removeLinkedPlace) {
                        Icon(painterResource(R.drawable.ic_common_close), stringResource(R.string.delete_location_information))
                    }
                }
            }
        }
    }
}

/** The memo's images (three at most), each removable, and the camera and album choices that add one. */
@Composable
fun MemoImageArea(viewModel: MemoCreationViewModel) {
    val images by viewModel.imageUrls.collectAsState()
    val view = LocalView.current
    AppTheme {
        Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.memo_creation_image_text), style = MaterialTheme.typography.subtitle2)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (url in images) {
                    // Each image's URL is also its content description. A tap on the image removes
                    // it at once, with no confirmation.
                    AsyncImage(url, url, Modifier.size(96.dp).clickable { viewModel.removeImage(url) })
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The camera and album choices come from the hosting fragment's bottomSheetItems,
                // and each button passes its item to the fragment's imagePicker.
                val fragment = view.findFragment<MemoCreationFragment>()
                for (item in fragment.bottomSheetItems) {
                    TextButton(onClick = { fragment.imagePicker.select(item) }) {
                        Icon(painterResource(item.icon), null)
                        Text(stringResource(item.text))
                    }
                }
            }
        }
    }
}

/** One labelled field of the form. */
@Composable
private fun MemoInput(label: String, value: String, onValueChange: (String) -> Unit, singleLine: Boolean = true) {
    // Each field applies AppTheme itself, as the other areas do, rather than relying on a caller's
    // theme.
    AppTheme {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(label) },
            singleLine = singleLine,
            modifier = Modifier.fillMaxWidth().padding(16.dp, 4.dp),
        )
    }
}
