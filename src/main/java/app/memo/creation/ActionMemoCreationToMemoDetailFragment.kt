/*
 * Describes the navigation from memo creation to memo detail, carrying a memo id, a MemoResultType
 * and a fromMyCollection flag. The arguments getter chooses how to store the result type by
 * checking its class at runtime.
 */
package app.memo.creation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType

data class ActionMemoCreationToMemoDetailFragment(val id: String, val memoResultType: MemoResultType, val fromMyCollection: Boolean) : NavDirections {

    override val actionId : Int
            get() = R.id.action_memoCreation_to_memoDetailFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("id", this.id)
            // The check uses the declared class, not the instance, and tries Parcelable first, so
            // a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                bundle.putParcelable("memoResultType",
                        this.memoResultType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                bundle.putSerializable("memoResultType",
                        this.memoResultType as Serializable)
            } else {
                // Reached only when MemoResultType implements neither interface, and then every
                // read of arguments throws, whatever the field values are.
                throw UnsupportedOperationException("${MemoResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putBoolean("fromMyCollection", this.fromMyCollection)
            return bundle
        }
}
