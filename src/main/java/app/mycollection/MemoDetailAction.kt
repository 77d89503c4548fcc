/*
 * Describes one navigation from the my-collection group child screen to the memo detail screen.
 * actionId names the navigation action, and arguments builds a fresh Bundle on each read from the
 * three constructor values plus a fixed fromMyCollection flag. equals, hashCode and toString cover
 * the same values, so two actions with equal fields compare and hash alike.
 */
package app.mycollection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType

class MemoDetailAction(
    val id: String,
    val karteViewTitle: String,
    val memoResultType: MemoResultType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_myCollectionGroupChild_to_memoDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("karte_view_title", this.karteViewTitle)
            // The check is made on the declared class, not on the instance. Parcelable wins if
            // MemoResultType implements both interfaces, and if it implements neither, the
            // memoResultType key is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                result.putParcelable("memoResultType", memoResultType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                result.putSerializable("memoResultType", memoResultType as java.io.Serializable)
            }
            result.putBoolean("fromMyCollection", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MemoDetailAction &&
                this.id == other.id &&
                this.karteViewTitle == other.karteViewTitle &&
                this.memoResultType == other.memoResultType
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + karteViewTitle.hashCode()
        result = 31 * result + memoResultType.hashCode()
        // The constant false is mixed in last to match the fixed flag in arguments. It adds the
        // same amount to every hash, so equal objects still hash equally.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionMyCollectionGroupChildToMemoDetailFragment(id=$id, karteViewTitle=$karteViewTitle, memoResultType=$memoResultType, fromMyCollection=false)"
}
