/*
 * Hosts the mobile number entry screen: a view-bound layout whose Compose slot renders the form,
 * with the view model assigned to the binding's state. Results from other destinations come back
 * under two keys: a chosen Country is handed to the view model, and an SMS completion result pops
 * this screen. Two coroutines on the view lifecycle collect the view model's events. One navigates
 * to the SMS completion screen with the ticket arguments and the entered number, and the other
 * opens a web page dialog.
 */
package zallato.`fun`.myroute.view.fragment.account.mobile

import app.account.MobileAuthenticationFragmentArgs
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.MobileAuthenticationContent
import app.auth.phone.PhoneInputViewModel
import ui.binding.ComposeItemBinding
import dagger.hilt.android.AndroidEntryPoint
import ext.handleBackPressed
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import viewbinding.ViewBindingFragment
import mobileauth.callbacks.MobileAuthSupplier
import zallato.`fun`.myroute.data.value.Country

@AndroidEntryPoint
class MobileAuthenticationFragment : ViewBindingFragment<ComposeItemBinding>(
    ComposeItemBinding::inflate
) {

    val viewModel: PhoneInputViewModel by viewModels()
    /**
     * The args are parsed from the fragment arguments on first access through this lazy.
     * ticketName is read both in onResume and when navigating below.
     */
    val navArgsLazy = navArgs<MobileAuthenticationFragmentArgs>()
    private val args: MobileAuthenticationFragmentArgs by navArgsLazy

    override fun onResume() {
        super.onResume()
        logViewWithLocation(
            AnalyticsEvent.APP_OTOKU_TICKET_TOURISTPASS_MOBILENUM,
            args.ticketName,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding!!.state = viewModel
        binding!!.compose.setContent {
            MobileAuthenticationContent()
        }
        // The toolbar back button and the system back press both pop one destination, so the two
        // paths behave the same.
        binding!!.actionView.setOnBackClickListener {
            findNavController().navigateUp()
        }

        handleBackPressed(this) {
            findNavController().navigateUp()
        }

        // The result is keyed to this destination's id and the string key, so the picker must send
        // its Country under exactly this key.
        observeNavResult<Country>(
            R.id.mobile_auth_fragment,
            "country_code_select_result"
        ) { countryCode ->
            viewModel.selectCountry(countryCode)
        }

        // The Boolean value is ignored: any result under this key pops the screen, whether it is
        // true or false.
        observeNavResult<Boolean>(
            destinationId = R.id.mobile_auth_fragment,
            key = "sms_complete_result_key"
        ) { result ->
            findNavController().navigateUp()
        }

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again with each recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    is PhoneInputEvent.NavigateSmsComplete -> {
                        MobileAuthenticationFragmentDirections
                            .actionApaMobileAuthenticationFragmentToSmsMastercodeCompleteFragment(
                                args.ticketName,
                                args.ticketId
                            )
                            .apply {
                                // The full number from the event is set on the generated
                                // directions before navigating. The completion screen then
                                // receives it alongside ticketName and ticketId.
                                setEditPhone(event.fullMobileNumber)
                            }
                            .let {
                                // The NavOptions are built empty, so navigation follows the
                                // action's own definition and adds no extra animation or popUpTo.
                                findNavController().navigate(
                                    it.actionId,
                                    it.arguments,
                                    NavOptions.Builder().build(),
                                )
                            }
                    }
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    is PhoneInputEvent.OpenWebPage -> {
                        showWebViewDialog(
                            fragmentManager = childFragmentManager,
                            url = event.url
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /** The eligibility box: the number can be sent only once it is ticked. */
    fun onEligibilityCheckedChange(checked: Boolean) {
        viewModel.isJapan.value = checked
    }

    /**
     * Both click handlers build a new MobileAuthSupplier on this fragment with a different integer
     * argument and invoke it at once, without keeping the instance.
     */
    fun onCountryCodeClicked() = MobileAuthSupplier(this, 1).invoke()

    fun onSendSmsClicked() = MobileAuthSupplier(this, 0).invoke()
}
