/*
 * Draws a full-width, clickable, rounded row that centres a QR-scan icon beside caller-supplied
 * text. The icon tint and the label colour both come from the theme's primaryActive colour. The
 * caller's modifier starts the chain, so its settings wrap the built-in styling.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jp.co.toyota.myroute.R

import app.ui8.dropdownBackground
import app.ui8.primaryActive
import app.ui8.tertiaryBodyDefault

@Composable
fun QrScanButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before background and padding, so taps anywhere in the rounded area,
    // including the 13dp vertical padding, trigger onClick.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.dropdownBackground, shape = RoundedCornerShape(4.dp))
            .padding(vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon's 4dp end padding plus the 4dp Spacer below make an 8dp gap between icon and
        // label.
        Icon(
            painter = painterResource(id = R.drawable.ic_common_qrscan),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.primaryActive,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(25.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.primaryActive,
            style = MaterialTheme.typography.tertiaryBodyDefault
        )
    }
}
