/*
 * Shows a tour confirmation screen in Compose and connects it to navigation and authentication
 * flows. onViewCreated listens for a "BACK_CLICK_PAYMENT_INFO" back result on this destination. It
 * also hands the view model's authenticationResult to four observers, three of which get
 * reopenWebConnect as their callback. reopenWebConnect navigates to the web-connect screen with
 * the url navigation argument. openAgreementWeb opens a web page screen with a given url and a
 * localized title. Both go through navigateSafely with this destination's id, and the view model
 * is told each time the fragment resumes.
 */
package zallato.`fun`.myroute.feature.webConnectTourConfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import authentication.observeFirstRegistrationAuthentication
import authentication.observeReacquisitionAuthentication
import authentication.observeUniqueAuthentication
import authentication.observeWebConnectAuthentication
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import navigation.navigateSafely
import navresult.setBackResultListener
import tourconfirm.WebConnectTourConfirmFragmentArgs
import tourconfirm.WebConnectTourConfirmFragmentDirections
import tourconfirm.WebConnectTourConfirmViewModel
import webpage.webPageDirections

@AndroidEntryPoint
class WebConnectTourConfirmFragment : Fragment() {

    val viewModel: WebConnectTourConfirmViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments. url is nullable and is read only by
     * reopenWebConnect.
     */
    private val navArgs: WebConnectTourConfirmFragmentArgs by navArgs<WebConnectTourConfirmFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebConnectTourConfirmRoute(
                    onHandleAction = {
                        viewModel.handleAction(it)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBackResultListener<Any>(
            R.id.webConnectTourConfirmFragment,
            "BACK_CLICK_PAYMENT_INFO"
        ) {
            viewModel.onBackClick()
        }

        // All four observers receive the same authenticationResult and destination id. This one is
        // the only one given no callback.
        observeWebConnectAuthentication(viewModel.authenticationResult, R.id.webConnectTourConfirmFragment)
        observeUniqueAuthentication(
            viewModel.authenticationResult,
            R.id.webConnectTourConfirmFragment,
            ::reopenWebConnect
        )
        observeReacquisitionAuthentication(
            viewModel.authenticationResult,
            R.id.webConnectTourConfirmFragment,
            ::reopenWebConnect
        )
        observeFirstRegistrationAuthentication(
            viewModel.authenticationResult,
            R.id.webConnectTourConfirmFragment,
            ::reopenWebConnect
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back to this destination from a
        // screen opened here.
        viewModel.onResume()
    }

    private fun reopenWebConnect() {
        // Without a url argument the method returns without navigating, so the callback passed to
        // the authentication observers then does nothing.
        val url = navArgs.url ?: return
        navigateSafely(R.id.webConnectTourConfirmFragment) {
            it.navigate(WebConnectTourConfirmFragmentDirections.toWebConnect(url))
        }
    }

    fun openAgreementWeb(url: String) {
        // getString resolves the title from resources when this is called, so the fragment must be
        // attached to a context at that point.
        val nextDirections = webPageDirections(
            url,
            getString(R.string.my_route_agreement_web_title),
        )
        navigateSafely(R.id.webConnectTourConfirmFragment) {
            it.navigate(nextDirections)
        }
    }
}
