package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * The benefit screen's header: the selected area's name (a tap opens the region select), the my-ticket button with
 * the user's ticket count, and a warning line while tickets are close to expiry. An empty area name shows the
 * default name; iconUrl (no caller passes one) is not drawn; showDivider is true when no in-use card follows.
 */
@Composable
fun BenefitHeader(
    areaName: String,
    iconUrl: String?,
    ticketCount: Int,
    showTicketExpiringAlert: Boolean,
    onTitleClick: () -> Unit,
    onMyTicketClick: () -> Unit,
    showDivider: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(
                areaName.ifEmpty { stringResource(R.string.benefit_area_name_default) },
                Modifier.weight(1f).clickable(onClick = onTitleClick).padding(vertical = 12.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            TextButton(onClick = onMyTicketClick) {
                Text("${stringResource(R.string.benefit_my_ticket)} ($ticketCount)")
            }
        }
        if (showTicketExpiringAlert) {
            Text(stringResource(R.string.benefit_ticket_expiring_alert), color = Color(0xFFC62828))
        }
        if (showDivider) {
            Divider(Modifier.padding(top = 8.dp))
        }
    }
}
