package zallato.`fun`.myroute.feature.ticket.threeDSecure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core2.addBackPressedCallback
import app.di2.HiltBaseFragment
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import threeds.Ticket3dsViewModel

/**
 * The 3-D Secure authentication web view of a ticket payment (destination ticket3dsWebViewFragment;
 * its arguments are threeds.Ticket3dsWebViewFragmentArgs, which its view model reads): the payment
 * service's page at the start URL, with scripts on (Ticket3dsWebViewLambda kind 1). When the page
 * comes back to the app's link, the order it authenticated goes back to the purchase
 * ("3DS_PURCHASE_ORDERNO_KEY"), which checks its payment; after five minutes the payment service has
 * timed out (Ticket3dsSetupCoroutine kind 0); the back button stops the authentication
 * ("3DS_PAYMENT_SERVICE_CANCEL_KEY", as Ticket3dsActionCollector leaves it).
 */
class Ticket3dsWebViewFragment : HiltBaseFragment() {
    val viewModel by viewModels<Ticket3dsViewModel> { defaultViewModelProviderFactory }

    /** The payment service's five-minute timeout (threeds.Ticket3dsSetupCoroutine kind 0) while it runs. */
    var timeoutJob: Job? = null

    /** Stops the timeout, so that it no longer ends the authentication and leaves this screen. */
    fun cancelTimers() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    request?.url?.toString()?.let(::onPageRequest) ?: false

                @Deprecated("The platform's older form, which the web view still calls")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = url?.let(::onPageRequest) ?: false
            }
            loadUrl(viewModel.args.startUrl)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(300000L)
            setNavResult("3DS_PAYMENT_SERVICE_TIMEOUT_KEY", true)
            leaveWithOrder()
        }
        addBackPressedCallback {
            cancelTimers()
            setNavResult("3DS_PAYMENT_SERVICE_CANCEL_KEY", true)
            findNavController().popBackStack()
        }
    }

    /** The page's requests: its return to the app's link ends the authentication; the web view loads any other. */
    private fun onPageRequest(url: String): Boolean {
        if (!url.startsWith("https://" + getString(R.string.app_link_url_scheme) + "/appLinks")) return false
        cancelTimers()
        leaveWithOrder()
        return true
    }

    private fun leaveWithOrder() {
        setNavResult("3DS_PURCHASE_ORDERNO_KEY", viewModel.args.orderNo)
        findNavController().popBackStack()
    }
}
