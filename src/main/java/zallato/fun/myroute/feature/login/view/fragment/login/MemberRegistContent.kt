package zallato.`fun`.myroute.feature.login.view.fragment.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account2.LoginButtonContent
import app.identity.AuthProvider
import app.login.MemberRegistFragmentArgs
import jp.co.toyota.myroute.R

/**
 * The member registration and login screen: a button a sign-in service (the account's with LoginButtonContent), each opening that service's sign-in page
 * (the digital passport's alone when the state says so), and a progress bar in their place while the login runs.
 */
@Composable
fun MemberRegistFragment.MemberRegistContent(args: MemberRegistFragmentArgs) {
    val uiState by viewModel.loginUiState.collectAsState()
    val providers = if (uiState.isDigitalPassportOnly) {
        listOf(AuthProvider.DIGITAL_PASSPORT to R.string.ma_continue_with_digital_passport)
    } else {
        listOf(
            AuthProvider.ONE_ID to 0,
            AuthProvider.GOOGLE to R.string.login_google_continue,
            AuthProvider.APPLE to R.string.login_apple_continue,
            AuthProvider.DIGITAL_PASSPORT to R.string.ma_continue_with_digital_passport,
        )
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (uiState.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        } else {
            for ((provider, label) in providers) {
                Button(onClick = { viewModel.onLoginClick(provider) }, modifier = Modifier.fillMaxWidth()) {
                    // The app's own content of the account login button, else the service's string.
                    if (label == 0) with(LoginButtonContent(MaterialTheme.colorScheme.onPrimary)) { invoke() } else Text(stringResource(label))
                }
            }
        }
    }
}
