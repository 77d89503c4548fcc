/*
 * Compose screens for creating a collection group and for the my ticket toolbar. The group
 * creation screen reads everything from a single state object and sends edits and the next action
 * back through its callbacks, so it keeps no state of its own beyond focus handling.
 * MyTicketScreen only builds a toolbar whose right-hand menu depends on a flag.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.collection2.GroupCreationUiState as CollectionGroupCreateState
import jp.co.toyota.myroute.R
import androidx.compose.foundation.text.KeyboardActions
import app.ui3.StyledTextField as InputTextField
import app.ui3.EmptyItem as EmptyMenu
import app.ui3.TextItem
import app.ui3.ToolbarWithTitle

@Composable
internal fun CollectionGroupCreateScreen(
    state: CollectionGroupCreateState,
    onBackButtonClicked: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, this runs once when the screen enters composition, so later changes to
    // isLoading do not move focus.
    LaunchedEffect(Unit) {
        // Focuses the group name field on entry unless a request is running
        if (state.isLoading) focusManager.clearFocus() else focusRequester.requestFocus()
    }
    Column(
        Modifier
            .background(MaterialTheme.colors.screenBackground)
            .fillMaxWidth()
    ) {
        // The close button is disabled while loading, and the Next item's enabled flag comes
        // straight from state.isNextEnabled.
        ToolbarWithTitle(
            titleText = stringResource(R.string.my_collection_group_create_title),
            isLoading = state.isLoading,
            isLeftButtonEnabled = !state.isLoading,
            leftButtonPainter = painterResource(R.drawable.ic_common_close),
            onLeftButtonClick = onBackButtonClicked,
            rightContent = TextItem(
                text = stringResource(R.string.memo_creation_menu_next),
                onClickListener = state.onNextClicked,
                enabled = state.isNextEnabled,
            ),
        )
        Column(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())) {
            // The weighted Spacer takes the free width, pushing the counter to the right edge
            // while the label stays on the left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = stringResource(R.string.my_collection_group_create_group_name),
                    color = MaterialTheme.colors.labelColor,
                    style = MaterialTheme.typography.labelStyle,
                )
                Spacer(Modifier.weight(1f))
                // Shows the current length against a fixed 10, for example 12/10, in the error
                // color when isNameOverLimit is true; the limit check itself is decided by the
                // state.
                Text(
                    text = "${state.groupNameLength}/10",
                    color = if (state.isNameOverLimit) MaterialTheme.colors.errorColor else MaterialTheme.colors.labelColor,
                    style = MaterialTheme.typography.counterStyle,
                )
            }
            Spacer(Modifier.height(8.dp))
            // The field only reports changes; the shown text is whatever the state holds, and the
            // keyboard Done action triggers the same handler as the toolbar's Next item.
            InputTextField(
                value = state.groupNameString,
                onValueChange = { state.onGroupNameStringChanged(it) },
                keyboardActions = KeyboardActions(onDone = { state.onNextClicked() }),
                modifier = Modifier.focusRequester(focusRequester)
            )
            // The error message and its 4dp gap appear only while the name is over the limit, so
            // the layout grows by that much.
            if (state.isNameOverLimit) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.my_collection_group_create_error_msg),
                    color = MaterialTheme.colors.errorColor,
                    style = MaterialTheme.typography.errorMessageStyle,
                )
            }
        }
    }
}

@Composable
fun MyTicketScreen(
    showHistoryMenu: Boolean,
    onBackPressed: () -> Unit,
    onRightClicked: () -> Unit,
    enabled: Boolean
) {
    // When showHistoryMenu is true the right slot is empty; otherwise it shows the history and
    // refund item, which is always enabled.
    val menu = if (showHistoryMenu) EmptyMenu else TextItem(
        text = stringResource(R.string.benefit_my_ticket_history_and_refund),
        onClickListener = onRightClicked,
        enabled = true
    )
    // The enabled parameter is passed on as the toolbar's isLoading flag.
    ToolbarWithTitle(
        titleText = stringResource(R.string.benefit_my_ticket),
        isLoading = enabled,
        onLeftButtonClick = onBackPressed,
        rightContent = menu
    )
}
