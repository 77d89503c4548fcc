/*
 * Describes a navigation action to the memo detail screen carrying an id, an optional title and a
 * result type, plus a fromMyCollection flag fixed to false. That flag is written to the Bundle and
 * added to hashCode and toString.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType

data class ActionGlobalToMemoDetailFragment(
  val id: String,
  val karteViewTitle: String?,
  val memoResultType: MemoResultType
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToMemoDetailFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("id", this.id)
      // The Bundle key is snake case and differs from the property name, so the receiving screen
      // must read this exact key. A null title is stored as a null entry.
      result.putString("karte_view_title", this.karteViewTitle)
      // The result type is stored as Parcelable if it implements that interface, otherwise as
      // Serializable if it implements that one.
      if (Parcelable::class.java.isAssignableFrom(MemoResultType::class.java)) {
        result.putParcelable("memoResultType", this.memoResultType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MemoResultType::class.java)) {
        result.putSerializable("memoResultType", this.memoResultType as Serializable)
      }
      result.putBoolean("fromMyCollection", this.fromMyCollection)
      return result
    }

  /**
   * Every instance carries false, since there is no constructor parameter to set it.
   */
  public val fromMyCollection: Boolean = false

  // The fixed flag takes part in hashCode and toString like a constructor property.
  override fun hashCode(): Int {
    // Worked example: with a null title the hash runs id*31+0, then *31 plus the result type's
    // hash, then *31+1237 for the false flag.
    var result = id.hashCode()
    result = result * 31 + (karteViewTitle?.hashCode() ?: 0)
    result = result * 31 + memoResultType.hashCode()
    result = result * 31 + fromMyCollection.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionGlobalToMemoDetailFragment(id=" + id + ", karteViewTitle=" + karteViewTitle +
        ", memoResultType=" + memoResultType + ", fromMyCollection=" + fromMyCollection + ")"
}
