/*
 * Navigation action to the stamp rally complete screen, putting encryptedUserId into the argument
 * Bundle under the key that StampRallyCompletedFragmentArgs reads.
 */
package app.di2

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionStampRallyFragmentToStampRallyCompleteFragment(
    val encryptedUserId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionStampRallyFragmentToStampRallyCompleteFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("encryptedUserId", encryptedUserId)
        }
}
