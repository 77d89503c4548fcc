/*
 * Navigation directions toward the two-step-auth action that carry the login tokens, user id,
 * country and popUpTo. actionId fixes the action resource, and arguments builds a fresh Bundle on
 * every read.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class MemberLoginToTwoStepAuthAction (
            val refreshToken: String,
            val token: String,
            val userId: String,
            val country: String?,
            val popUpTo: Int,
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionMemberLoginToTwoStepAuthFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("refreshToken", refreshToken)
            result.putString("token", token)
            result.putString("userId", userId)
            // country may be null, and putString stores the null under its key.
            result.putString("country", country)
            result.putInt("popUpTo", popUpTo)
            return result
        }

    override fun toString(): String =
        "ActionMemberLoginToTwoStepAuthFragment(refreshToken=$refreshToken, token=$token, userId=$userId, country=$country, popUpTo=$popUpTo)"
}
