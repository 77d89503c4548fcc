/*
 * Adds the debug screen's rows to a LazyColumn in a fixed order. The rows are a status row, one
 * button per terminal mode except NONE, and two action rows. When uiState has entries, a block of
 * selectable rows with a details footer follows. Mode buttons write the chosen mode and open the
 * popup through holders passed in by ScreenContent, while the other rows call back into uiState.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.debug.DebugMenuUiState
import app.debug.TerminalMode
import app.ui.compose4.ListSeparator

// オプションを選択リストに設定
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.OptionListBuilder(
    uiState: DebugMenuUiState,
    selectedOption: MutableState<TerminalMode>,
    expanded: MutableState<Boolean>
) {

    item {
        ListItem(
            modifier = Modifier.padding(vertical = 12.dp),
            trailing = { Text(text = uiState.statusText) },
            text = { Text(text = "Status") },
        )
        ListSeparator()
    }

    // TerminalMode.NONE を除いたリストをフィルタリング
    val filteredOptions = TerminalMode.entries.filter { it != TerminalMode.NONE }

    // 選択項目
    items(filteredOptions) { option ->
        ActionButtonWithIcon(option.name, onClick = {
            selectedOption.value = option
            expanded.value = true
        })
    }

    // The primary and secondary rows call uiState directly and leave the popup state untouched.
    item {
        ListItem(
            modifier = Modifier.clickable { uiState.onPrimaryItemClick() },
            text = { Text(text = "Primary action") },
        )
        ListSeparator()
    }

    item {
        ListItem(
            modifier = Modifier.clickable { uiState.onSecondaryItemClick() },
            text = { Text(text = "Secondary action") },
        )
        ListSeparator()
    }

    // The extra separator, the entry rows and the footer are all emitted only when items is
    // non-empty.
    if (uiState.items.isNotEmpty()) {
        item {
            ListSeparator()
        }
        // Row keys come from each entry's hashCode, so a row keeps its item state across reorders
        // as long as its hash stays the same.
        items(uiState.items, key = { it.hashCode() }) { entry ->
            SelectableRow(entry, uiState)
        }
        item {
            ListItem(
                modifier = Modifier.padding(vertical = 8.dp),
                secondaryText = { Text(text = "Details") },
                text = { Text(text = uiState.footerText) },
            )
            ListSeparator()
        }
    }
}
