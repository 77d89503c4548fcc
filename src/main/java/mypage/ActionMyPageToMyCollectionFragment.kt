/*
 * Builds the navigation directions from My page to the collection screen. It packs the chosen
 * pager tab and a bottom-bar flag into the argument bundle under fixed keys, which the destination
 * reads back by name.
 */
package mypage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag

public data class ActionMyPageToMyCollectionFragment(
  public val pagerType: SelectCollectionPagerTag,
  public val isNavigationBottomBar: Boolean = true,
) : NavDirections {
  public override val actionId: Int = R.id.actionMyPageToMyCollectionFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Runtime type checks decide how the tab is stored. A tag type that is neither Parcelable
      // nor Serializable makes every read of arguments throw, not just construction.
      if (Parcelable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java)) {
        result.putParcelable("pagerType", this.pagerType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java)) {
        result.putSerializable("pagerType", this.pagerType as Serializable)
      } else {
        throw UnsupportedOperationException(SelectCollectionPagerTag::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isNavigationBottomBar", this.isNavigationBottomBar)
      return result
    }
}
