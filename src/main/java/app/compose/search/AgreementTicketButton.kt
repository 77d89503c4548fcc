package app.compose.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R
import theme.buttonText

/** The agreement panels' second button: on to the tickets, which stay usable without the agreement. */
@Composable
fun showActionButton(onActionClick: () -> Unit) {
    TextButton(onClick = onActionClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.agreement_update_ticket_button_text), style = MaterialTheme.typography.buttonText)
    }
}
