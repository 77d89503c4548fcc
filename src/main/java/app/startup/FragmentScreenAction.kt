/*
 * Runs one screen action picked by kind when invoked. Each handled kind casts target to one
 * fragment type. It then either calls onDestinationReached with that screen's destination id and a
 * navigation block, or, for kind 13, shows the payment opening's cancel dialog. The kind is fixed
 * at construction, so one instance always runs the same branch.
 */
package app.startup

import app.mobile.CountryCodeNavigation
import app.core2.onDestinationReached
import app.push.PushNavigation
import app.registration.NavigationBlockLambda
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.paymentServiceOpening.PaymentServiceOpeningFragment
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment
import zallato.`56`.EmailAuthCodeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.EmailChangeFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragment
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationPhoneNumberFragment
import zallato.`fun`.myroute.view.fragment.account.registration.ResidenceChangeFragment

// Screen actions run once the screen is the current destination, and the payment opening's cancel dialog
// (ActionDispatcher's kinds 3, 13, 14, 21-25, moved out: their navigation lambdas have no body in any file and three of
// the screens are outside the build).
class FragmentScreenAction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts target to its kind's fragment type, so a target of another type throws
        // ClassCastException before anything runs.
        return when (kind) {
            3 ->
            {
                (target as CountryCodeSelectFragment).onDestinationReached(R.id.countryCodeSelectFragment, CountryCodeNavigation(20))
                Unit
            }
            // Kind 13 is the only branch that does not go through onDestinationReached.
            13 ->
            {
                (target as PaymentServiceOpeningFragment).showCancelDialog()
                Unit
            }
            14 ->
            {
                (target as PushSettingFragment).onDestinationReached(R.id.pushSetting, PushNavigation(23))
                Unit
            }
            // Kinds 21 to 25 each pass a NavigationBlockLambda with a different argument (1, 3, 4,
            // 6 and 7), paired with the matching screen's destination id.
            21 ->
            {
                (target as EmailAuthCodeFragment).onDestinationReached(R.id.emailAuthCodeFragment, NavigationBlockLambda(1))
                Unit
            }
            22 ->
            {
                (target as EmailChangeFragment).onDestinationReached(R.id.emailChangeFragment, NavigationBlockLambda(3))
                Unit
            }
            23 ->
            {
                (target as RegistrationInfoFragment).onDestinationReached(R.id.myPageRegistrationInfo, NavigationBlockLambda(4))
                Unit
            }
            24 ->
            {
                (target as RegistrationPhoneNumberFragment).onDestinationReached(R.id.registrationPhoneNumber, NavigationBlockLambda(6))
                Unit
            }
            25 ->
            {
                (target as ResidenceChangeFragment).onDestinationReached(R.id.residenceChangeFragment, NavigationBlockLambda(7))
                // Every handled kind returns Unit, whatever the called method gives back. A kind
                // outside 3, 13, 14 and 21 to 25 reaches the else branch and throws
                // IllegalArgumentException naming the kind.
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
