package zallato.`fun`.myroute.view.fragment.account.mobile

import zallato.`fun`.myroute.data.value.RealPhoneNumber

/** What the mobile authentication screen's view model (PhoneInputViewModel) asks its fragment to do. */
sealed interface PhoneInputEvent {
    /** A code was texted to [fullMobileNumber] (dialing code and number): the code entry opens. */
    data class NavigateSmsComplete(val fullMobileNumber: RealPhoneNumber) : PhoneInputEvent

    /** A page to show over the screen. */
    data class OpenWebPage(val url: String) : PhoneInputEvent
}
