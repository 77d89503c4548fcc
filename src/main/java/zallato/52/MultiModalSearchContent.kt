/*
 * Renders the multi-modal settings from the view model's uiState flow. Every change to a setting
 * is handed back to the host through a callback rather than changed here; only save goes straight
 * to viewModel.saveSettings(). Each content in a section becomes either a switch row or a heading
 * with radio choices, depending on whether it carries an element list. The status line under the
 * list follows state.saveState once a save has reported back.
 */
package zallato.`52`

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.model.MultiModalSearchViewModel
import app.callbacks4.SettingsNotSaved
import app.callbacks4.SettingsSaved
import jp.co.toyota.myroute.R
import multimodal.MultiModalContentsList

/**
 * The multi-modal search settings: a section a group of the view model's settings, each transport type and
 * on/off element with its switch, a list element (the walk speed) with its choices, an item's link to its explanation;
 * reset and save.
 */
@Composable
fun MultiModalSearchComposable(
    viewModel: MultiModalSearchViewModel,
    onBackClick: () -> Unit,
    onToggleDebugView: (MultiModalContentsList, Int) -> Unit,
    onResetFlag: () -> Unit,
    onAddSpecialWaypoint: (String) -> Unit,
    onChangeOptionFlag: (MultiModalContentsList) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // collectAsState().value is read on every recomposition, so each new uiState emission redraws
    // the whole screen from the latest state.
    val state = viewModel.uiState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        // The header sits outside the scroll area, so the close button stays visible however long
        // the settings list is.
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_common_close), stringResource(R.string.ma_common_close))
            }
            Text(stringResource(R.string.account_multi_modal_search), style = MaterialTheme.typography.titleMedium)
        }
        // weight(1f) gives the scroll area only the height left after the header, status text and
        // button row, which keeps reset and save pinned at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // The loading text appears above the sections, and whatever sectionList holds
            // meanwhile is still drawn below it.
            if (state.isLoading) Text(stringResource(R.string.multi_modal_loading), Modifier.padding(16.dp))
            state.sectionList.forEach { section ->
                Text(section.sectionName, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleSmall)
                section.contList.forEach { content ->
                    val item = content.trsType ?: content.element
                    // A null elementList counts as no choices, so such a content is drawn as a
                    // switch.
                    val choices = content.elementList.orEmpty()
                    // The row and its switch both call onChangeOptionFlag with the same content,
                    // so the flip itself is left to the callback; item.value only decides what the
                    // switch shows.
                    if (item != null && choices.isEmpty()) {
                        Row(
                            Modifier.fillMaxWidth().clickable { onChangeOptionFlag(content) }.padding(16.dp, 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(item.name, Modifier.weight(1f))
                            // The link button appears only when url is non-null, and it handles
                            // its own tap, so opening the link does not toggle the row.
                            item.url?.let { url -> TextButton(onClick = { onLinkClick(url) }) { Text(stringResource(R.string.multi_modal_link)) } }
                            Switch(checked = item.value, onCheckedChange = { onChangeOptionFlag(content) })
                        }
                    } else if (item != null) {
                        // A content with choices gets a heading row without a switch, followed by
                        // one radio row per choice.
                        Row(Modifier.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(item.name)
                            item.url?.let { url -> TextButton(onClick = { onLinkClick(url) }) { Text(stringResource(R.string.multi_modal_link)) } }
                        }
                        // The index handed to onToggleDebugView is the choice's position in
                        // elementList, and both the row and its radio button send it.
                        choices.forEachIndexed { index, choice ->
                            Row(
                                Modifier.fillMaxWidth().clickable { onToggleDebugView(content, index) }.padding(24.dp, 0.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A choice is selected when its elementValue equals the item's.
                                // For example, item value 2 with choices valued 1, 2 and 3 marks
                                // the second one, and two choices sharing a value would both show
                                // as selected.
                                RadioButton(selected = choice.elementValue == item.elementValue, onClick = { onToggleDebugView(content, index) })
                                Column {
                                    Text(choice.name)
                                    // The description line is drawn only when the choice has one.
                                    choice.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                                }
                            }
                        }
                    }
                }
                // A divider follows every section, the last one included.
                HorizontalDivider()
            }
        }
        // saveState is matched against the two result objects, and any other state leaves the
        // status line empty.
        when (state.saveState) {
            SettingsSaved -> Text(stringResource(R.string.multi_modal_saved), Modifier.padding(16.dp, 4.dp))
            SettingsNotSaved -> Text(stringResource(R.string.multi_modal_not_saved), Modifier.padding(16.dp, 4.dp))
            else -> Unit
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Reset stays enabled while loading, and it only calls the host's onResetFlag.
            OutlinedButton(onClick = onResetFlag, Modifier.weight(1f)) { Text(stringResource(R.string.multi_modal_reset)) }
            // Save is disabled while isLoading is true, so it cannot be started during a load.
            Button(onClick = { viewModel.saveSettings() }, Modifier.weight(1f), enabled = !state.isLoading) {
                Text(stringResource(R.string.multi_modal_save))
            }
        }
    }
}
