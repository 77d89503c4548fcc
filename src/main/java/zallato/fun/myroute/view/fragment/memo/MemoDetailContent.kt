/*
 * Renders one memo from the view model's memoUiState and turns the state's one-shot action into
 * navigation. Data flows one way. The state drives the layout, and taps call back into the view
 * model through saveMemoOnBackPressed and openImage. The view model answers by setting
 * uiState.action, which the LaunchedEffect carries out and then clears with clearAction. The app
 * bar and the loading bar are drawn even while the memo is null; only the scrolling body needs a
 * memo.
 */
package zallato.`fun`.myroute.view.fragment.memo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.coroutines.MemoDetailViewModel
import app.memo.creation.ActionMemoDetailFragmentToImagePreviewFragment
import app.ui8.AppTheme
import coil.compose.AsyncImage
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import jp.co.toyota.myroute.R
import memo.detail.MemoAction
import memo.detail.OpenMemoImage

/**
 * The memo detail: the memo's title in the bar with the back button (a bar under it while the memo loads), its updated
 * date, then its title, URL, images (each opens the image preview at that image), notes and place, an empty field
 * showing that nothing was entered. The view model's actions are carried out here: an image opens, the screen closes.
 */
@Composable
fun MemoDetailContent(viewModel: MemoDetailViewModel) {
    // Each new state from memoUiState recomposes the screen.
    val uiState by viewModel.memoUiState.collectAsState()
    // The composable holds no fragment, so navigation goes through the NavController found from
    // the hosting view.
    val view = LocalView.current
    val action = uiState.action
    // Keyed on the action: a change of action, compared by equality, cancels this effect and runs
    // it again with the new value.
    LaunchedEffect(action) {
        when (action) {
            is OpenMemoImage -> view.findNavController().navigate(
                ActionMemoDetailFragmentToImagePreviewFragment(action.initialUrl, action.imageUrlList.map { it.toString() }.toTypedArray()),
            )
            // MemoAction.Back only pops the back stack; saving happens earlier, inside
            // saveMemoOnBackPressed.
            MemoAction.Back -> view.findNavController().popBackStack()
            else -> return@LaunchedEffect
        }
        // Reached only after a handled action, because the else branch returns first. Clearing
        // stops the same navigation from running again whenever this effect re-enters composition
        // with the action still in the state.
        viewModel.clearAction()
    }
    // Null until the memo is loaded; both the bar title and the body handle that case.
    val memo = uiState.memo
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            // A null memo and an empty title both fall back to memo_detail_no_title; for example,
            // a title of "" shows that string.
            TopAppBar(
                title = { Text(memo?.title?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.memo_detail_no_title)) },
                navigationIcon = {
                    IconButton(onClick = viewModel::saveMemoOnBackPressed) {
                        // The second argument is the icon's content description.
                        Icon(painterResource(R.drawable.ic_common_back), stringResource(R.string.button_go_back))
                    }
                },
            )
            // Shown only while isLoading is true, and independent of memo, so it can also appear
            // above an already loaded memo.
            if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Leaves only this outer Column, so the bar and the indicator above stay on screen.
            if (memo == null) return@Column
            // The padding is applied after verticalScroll, so it sits inside the scrolled content
            // and scrolls with it.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // updatedTime is formatted in the device's default zone, as a four-digit year then
                // a two-digit month and day separated by slashes.
                val updated = DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneId.systemDefault()).format(memo.updatedTime)
                Text(stringResource(R.string.memo_detail_updated_date_header) + " " + updated, style = MaterialTheme.typography.caption)
                MemoField(stringResource(R.string.memo_creation_title_text), memo.title)
                MemoField(stringResource(R.string.memo_creation_url_text), memo.url)
                Text(stringResource(R.string.memo_creation_image_text), style = MaterialTheme.typography.subtitle2)
                // A null imageLinks is treated the same as an empty list.
                val images = memo.imageLinks.orEmpty()
                // The placeholder text is shown, and the Row below is still emitted with no
                // children.
                if (images.isEmpty()) Text(stringResource(R.string.memo_edit_field_no_input))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (url in images) {
                        // The URL is both the image model and its content description. A tap only
                        // tells the view model, which answers with an OpenMemoImage action that
                        // the effect above navigates.
                        AsyncImage(url, url, Modifier.size(96.dp).clickable { viewModel.openImage(url) })
                    }
                }
                MemoField(stringResource(R.string.memo_creation_notes_text), memo.notes)
                // With no place the whole section is left out; a null name or address shows as
                // empty text.
                memo.place?.let { place ->
                    Text(place.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
                    Text(place.address.orEmpty(), style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}

/** One of the memo's fields under its label; an empty field shows that nothing was entered. */
@Composable
private fun MemoField(label: String, value: String?) {
    // The label is always shown, even when the value is missing.
    Text(label, style = MaterialTheme.typography.subtitle2)
    // A null or empty value shows memo_edit_field_no_input instead.
    Text(value?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.memo_edit_field_no_input))
}
