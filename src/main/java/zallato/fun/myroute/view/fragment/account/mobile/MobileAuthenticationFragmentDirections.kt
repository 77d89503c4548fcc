package zallato.`fun`.myroute.view.fragment.account.mobile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.WebInfoDialog

/** Where the mobile authentication screen goes: the SMS code entry for the number that a code was texted to. */
object MobileAuthenticationFragmentDirections {
    fun actionApaMobileAuthenticationFragmentToSmsMastercodeCompleteFragment(ticketName: String, ticketId: String?) =
        ActionApaMobileAuthenticationFragmentToSmsMastercodeCompleteFragment(ticketName, ticketId)
}

/**
 * To the SMS code entry (the tourist pass's kind, headed with its name): it checks the code texted to [editPhone] and, once right, sets
 * "sms_complete_result_key" for the mobile authentication screen. The code's length is the graph's default.
 */
data class ActionApaMobileAuthenticationFragmentToSmsMastercodeCompleteFragment(val ticketName: String, val ticketId: String?) : NavDirections {
    var editPhone: RealPhoneNumber? = null

    fun setEditPhone(phone: RealPhoneNumber) = apply { editPhone = phone }

    override val actionId: Int = R.id.actionApaMobileAuthenticationFragmentToSmsMastercodeCompleteFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("secretNumber", editPhone)
            putParcelable("personalName", null)
            putInt("pinCodeLength", 6)
            putString("title", ticketName)
            putString("resultKey", "sms_complete_result_key")
            putString("ticketName", ticketName)
            putString("ticketId", ticketId)
            putSerializable("twoStepAuthKind", TwoStepAuthKind.InboundPhone)
        }
}

/** Shows [url] in the app's web page dialog over the screen that [fragmentManager] belongs to. */
fun showWebViewDialog(fragmentManager: FragmentManager, url: String) =
    WebInfoDialog().apply { arguments = bundleOf("url" to url) }.show(fragmentManager, "WebInfoDialog")
