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
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R

/**
 * The support web page's header, drawn from InquiryViewModel: the page's title, while a page loads a progress bar, and
 * while the page is the support site's inquiry page the inquiry entry, which opens the inquiry chat.
 */
@Composable
internal fun JaltaVikWebViewFragment.AboutWebViewContent(title: String?) {
    val isLoading by viewModel.isLoading.collectAsState()
    val inquiryVisible by viewModel.inquiryVisible.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(title.orEmpty())
        if (isLoading) LinearProgressIndicator()
        if (inquiryVisible) TextButton(onClick = { findNavController().navigate(R.id.inquiryChatFragment) }) {
            Column {
                Text(stringResource(R.string.ma_inquiry))
                Text(stringResource(R.string.ma_send_inquiry_in_message))
            }
        }
    }
}
