/*
 * Describes the navigation from memo creation to the PeltaRia screen with an optional keyword.
 */
package app.memo.creation

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionMemoCreationToPeltaRiaFragment(val keyword: String?) : NavDirections {

    override val actionId : Int
            get() = R.id.action_memoCreation_to_peltaRiaFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null keyword is still written, so the key is present with a null value.
            bundle.putString("keyword", this.keyword)
            return bundle
        }
}
