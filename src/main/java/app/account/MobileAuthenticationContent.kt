package app.account

import androidx.compose.runtime.Composable
import app.ui8.showScreen
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment

/**
 * The mobile authentication screen's content (app/ui8/MobileAuthenticationComposablesKt.kt): the eligibility box, the
 * dialing code, the number and the send button, drawn from the fragment's PhoneInputViewModel.
 */
@Composable
internal fun MobileAuthenticationFragment.MobileAuthenticationContent() = showScreen(viewModel, this)
