package zallato.`fun`.myroute.view.fragment.account.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The support web page's header, drawn from InquiryViewModel: the page's title and, while a page loads, a progress bar.
 */
@Composable
internal fun JaltaVikWebViewFragment.AboutWebViewContent(title: String?) {
    val isLoading by viewModel.isLoading.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(title.orEmpty())
        if (isLoading) LinearProgressIndicator()
    }
}
