package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The card of the ticket in use under the benefit header: its text (the ticket's name, or the number in use) on a
 * green card; a tap runs onClick.
 */
@Composable
fun TicketInUseCard(modifier: Modifier?, ticket: String?, onClick: () -> Unit) {
    Text(
        ticket.orEmpty(),
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
            .background(Color(0xFF2E7D32), RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(12.dp),
        color = Color.White,
    )
}

/** The search field's colours that BenefitScreenKt's TextInputField reads from the theme's scheme. */
val ColorScheme.textFieldFocusedContainerColor: Color get() = surfaceVariant
val ColorScheme.textFieldUnfocusedContainerColor: Color get() = surface
val ColorScheme.textFieldCursorColor: Color get() = primary
