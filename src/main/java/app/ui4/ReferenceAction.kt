/*
 * Wraps a bound receiver and a fixed index as a no-argument callback returning Unit. The
 * superclass keeps the receiver with its name, signature and flags. invoke reads that receiver
 * back, casts it to the type its index expects and calls one method on it. Receivers include a
 * click debouncer, two fragments and several view models, so each instance needs a receiver whose
 * type matches its index.
 */
package app.ui4

import app.account.settings.AccountSettingsViewModel
import app.account.settings.AuthCodeViewModel
import app.account.settings.PhoneNumberViewModel
import app.event.EventListViewModel
import app.ui.compose5.ClickDebouncer
import app.webview.WebViewModel
import zallato.`fun`.myroute.feature.eventlist.EventListFragment
import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment
import zallato.`fun`.myroute.view.fragment.account.SpecialCouponFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; actionIndex selects which member of the receiver is invoked.
internal class ReferenceAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
                               private val actionIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Takes no arguments, and any result of the called method is dropped rather than returned.
     */
    override fun invoke() {
        // Example: index 4 with a WebViewModel receiver calls onReload, while the same index with
        // any other receiver type makes the cast fail and throws.
        when (actionIndex) {
            0 -> (this.receiver as ClickDebouncer).onClick()
            // Indices 1 and 6 both call navigateBack, but on different fragment types.
            1 -> (this.receiver as EventListFragment).navigateBack()
            2 -> (this.receiver as EventListViewModel).showCategorySheet()
            3 -> (this.receiver as EventListViewModel).resetSelectedCategory()
            4 -> (this.receiver as WebViewModel).onReload()
            5 -> (this.receiver as WebViewModel).clearAction()
            6 -> (this.receiver as AddMySpotFragment).navigateBack()
            7 -> (this.receiver as SpecialCouponFragment).onFaqClick()
            8 -> (this.receiver as SpecialCouponFragment).onCouponCodeInputTap()
            9 -> (this.receiver as SpecialCouponFragment).onCloseClick()
            10 -> (this.receiver as SpecialCouponFragment).onBackPressed()
            // Indices 11 through 18 all expect an AccountSettingsViewModel receiver.
            11 -> (this.receiver as AccountSettingsViewModel).gotoSettings()
            12 -> (this.receiver as AccountSettingsViewModel).copyNotificationEmail()
            13 -> (this.receiver as AccountSettingsViewModel).go2FaSettings()
            14 -> (this.receiver as AccountSettingsViewModel).goCountrySettings()
            15 -> (this.receiver as AccountSettingsViewModel).goResidenceChange()
            16 -> (this.receiver as AccountSettingsViewModel).copyMyRouteUserId()
            17 -> (this.receiver as AccountSettingsViewModel).logoutAndRestart()
            18 -> (this.receiver as AccountSettingsViewModel).onBackPressed()
            // Indices 19 through 24 all expect a PhoneNumberViewModel receiver.
            19 -> (this.receiver as PhoneNumberViewModel).onInitializeView()
            20 -> (this.receiver as PhoneNumberViewModel).onDataLoaded()
            21 -> (this.receiver as PhoneNumberViewModel).onRequestSendAuthCode()
            22 -> (this.receiver as PhoneNumberViewModel).onGoNextAfterAuthCodeSent()
            23 -> (this.receiver as PhoneNumberViewModel).onOpenAuthSmsApplication()
            24 -> (this.receiver as PhoneNumberViewModel).onGoAuthCode()
            25 -> (this.receiver as AuthCodeViewModel).onInitializeView()
            26 -> (this.receiver as AuthCodeViewModel).onResendAuthCode()
            // Indices 27 and 28, and every index not listed, including negative ones, call the
            // same onOpenLoginApplication method.
            27 -> (this.receiver as AuthCodeViewModel).onOpenLoginApplication()
            28 -> (this.receiver as AuthCodeViewModel).onOpenLoginApplication()
            else -> (this.receiver as AuthCodeViewModel).onOpenLoginApplication()
        }
    }
}
