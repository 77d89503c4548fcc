/*
 * Passes a memo creation mode, an optional URL and a from-my-collection flag to the global action
 * into the memo creation graph.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput
import java.io.Serializable

public data class ActionGlobalToNavMemoCreationGraph(
  public val mode: MemoCreationSelectInput,
  public val url: String?,
  public val fromMyCollection: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.actionGlobalToNavMemoCreationGraph

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first; an enum type that does not implement Parcelable fails that
      // check but passes the Serializable one, since every Java enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MemoCreationSelectInput::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(MemoCreationSelectInput::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null url is written as a null entry, so the key is still present.
      result.putString("url", this.url)
      result.putBoolean("fromMyCollection", this.fromMyCollection)
      return result
    }
}
