package app.ui8

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Moved as it stands out of CategoryComponents.kt (another version's category sheet, outside the build): the Koin
// definitions' composable kind 24 (app/di2/DefinitionLambda.kt) shows it.
@Composable
fun LoadingIndicator() {
    // Fixed 58dp height keeps room for the spinner while loading.
    Box(
        modifier = Modifier.fillMaxWidth().height(58.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = ColorResources.successArgb(MaterialTheme.colorScheme))
    }
}
