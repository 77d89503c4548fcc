/*
 * Navigation directions from the map screen to memo detail, carrying a memo id and a result type.
 * The Bundle is built fresh each time arguments is read.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import androidx.navigation.NavDirections

class MemoDetailAction(val id: String, val memoResultType: MemoResultType) : NavDirections {
    override val actionId: Int = R.id.action_mapFragment_to_MemoDetail

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
            // The title is always empty and fromMyCollection is always false, so equality compares
            // only id and memoResultType.
            putString("karte_view_title", "")

            // Parcelable is checked before Serializable. If MemoResultType is neither, the
            // memoResultType key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                putParcelable("memoResultType", memoResultType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MemoResultType::class.java)) {
                putSerializable("memoResultType", memoResultType as Serializable)
            }

            putBoolean("fromMyCollection", false)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoDetailAction) return false

        if (id != other.id) return false
        if (memoResultType != other.memoResultType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + memoResultType.hashCode()
        // The constant false term adds the same amount to every hash, so it does not change which
        // actions collide.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMapFragmentToMemoDetail(id=$id, karteViewTitle=, memoResultType=$memoResultType, fromMyCollection=false)"
    }
}
