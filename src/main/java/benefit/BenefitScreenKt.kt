/*
 * Draws the benefit screen from a single BenefitUiState and provides a reusable text input.
 * BenefitScreen stacks a header above an optional in-use ticket card, and every click is forwarded
 * to callbacks held in the state. TextInputField holds no state of its own, so the caller owns the
 * text and receives every change, including clears.
 */
package benefit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.TicketInUseCard
import common.textFieldCursorColor
import common.textFieldFocusedContainerColor
import common.textFieldUnfocusedContainerColor
import header.BenefitHeader

@Composable
fun BenefitScreen(uiState: BenefitUiState) {
    Column {
        val ticketInUseState = uiState.ticketInUseState
        // The last argument is the negation of the same isInUse flag that gates the card below, so
        // the two always get opposite values.
        BenefitHeader(
            uiState.selectedAreaName,
            null,
            uiState.ticketCount,
            uiState.showTicketExpiringAlert,
            uiState.onTitleClick,
            uiState.onMyTicketClick,
            !ticketInUseState.isInUse
        )
        // Shown only while a ticket is in use
        if (ticketInUseState.isInUse) {
            TicketInUseCard(null, ticketInUseState.ticket, uiState.onUsingTicketClick)
        }
    }
}

/**
 * Label and placeholder texts are fixed rather than passed in.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    input: String,
    onValueChange: (String) -> Unit
) {
    val titleContent: @Composable () -> Unit = {
        Text(text = "Label")
    }
    val bodyContent: @Composable () -> Unit = {
        Text(text = "Hint")
    }
    val leadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close Icon",
            modifier = Modifier.clickable {
                // Clearing goes through the same callback as typing, so the caller sees an empty
                // string as an ordinary edit.
                onValueChange("")
            },
        )
    }
    // The container and cursor colors come from extension properties on the theme's color scheme.
    val textFieldColor = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.textFieldFocusedContainerColor,
        unfocusedContainerColor = MaterialTheme.colorScheme.textFieldUnfocusedContainerColor,
        cursorColor = MaterialTheme.colorScheme.textFieldCursorColor
    )
    // RoundedCornerShape(50) rounds by 50 percent, so a single-line field gets fully round ends.
    TextField(
        value = input,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        label = titleContent,
        placeholder = bodyContent,
        leadingIcon = leadingIcon,
        singleLine = true,
        shape = RoundedCornerShape(50),
        colors = textFieldColor
    )
}
