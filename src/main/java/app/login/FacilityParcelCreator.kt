package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The login-only dialog's directions to the login screen (the global action to nav_auth) with its arguments. */
data class FacilityParcelCreator(val popUpTo: Int, val showSignUpCompleteDialog: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_member_regist_and_login
    override val arguments: Bundle
        get() = bundleOf("popUpTo" to popUpTo, "showSignUpCompleteDialog" to showSignUpCompleteDialog)
}
