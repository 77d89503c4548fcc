/*
 * A no-argument callback that always returns Unit, with kind choosing the action. Kind 0 shows an
 * error dialog or starts verification. Kind 1 opens country code selection. Other kinds store
 * false under "mobile_authentication_back_result", the key that MobileAuthActionHandler sets to
 * true, and then pop the back stack. Kinds 0 and 1 return quietly when the fragment is null, while
 * the last branch throws.
 */
package mobileauth.callbacks

import androidx.navigation.fragment.findNavController
import app.core2.showCommonDialogForFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import app.navigation.args.ActionGlobalToCountryCodeSelectFragment
import app.ui8.setNavResult

class MobileAuthSupplier(
    val fragment: MobileAuthenticationFragment?,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = fragment ?: return Unit
                // When Japan validation is requested and the dialing code equals "+81" exactly, a
                // dialog is shown in place of verification.
                if (fragment.navArgsLazy.value.isValidateJapan && fragment.viewModel.isdCodeInput.value == "+81") {
                    fragment.showCommonDialogForFragment(
                        message = fragment.getString(R.string.tour_list_pass_send_japan_code_error_title),
                        positiveButton = fragment.getString(R.string.dialog_ok_button),
                    )
                } else {
                    fragment.viewModel.goToVerification()
                }
            }
          1 -> {
              val fragment = fragment ?: return Unit
              // The current countries list is copied into an array, because the navigation action
              // takes an array argument.
              val action = ActionGlobalToCountryCodeSelectFragment(
                  fragment.viewModel.countries.value.toTypedArray(),
              )
              fragment.findNavController().navigate(action)
          }
          else -> {
              val fragment = fragment!!
              fragment.setNavResult("mobile_authentication_back_result", false)
              fragment.findNavController().popBackStack()
          }
        }
        return Unit
    }

}
