/*
 * One Function1 callback whose kind picks the action. Kind 0 ignores its Boolean and forwards a
 * privacy policy click, doing nothing if the fragment or view model is null. Kind 1 updates the
 * selected country. Other kinds act only on true: they store true under
 * "mobile_authentication_back_result" and pop the back stack.
 */
package mobileauth.callbacks

import fragmentutil.findNavController
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationFragment
import navresult.setNavResult

class MobileAuthActionHandler(
    val fragment: MobileAuthenticationFragment?,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
                fragment?.viewModel?.privacyPolicyOnClick()
            }
            1 -> {
                // The non-null assertion throws here if the fragment is null.
                fragment!!.viewModel.updateSelectedCountry(p1 as Country)
            }
            else -> {
                val isUpdated = p1 as Boolean
                if (isUpdated) {
                    val fragment = fragment!!
                    fragment.setNavResult("mobile_authentication_back_result", isUpdated)
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
