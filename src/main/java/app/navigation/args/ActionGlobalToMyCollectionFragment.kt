/*
 * Navigation action to the collection screen that passes the pager tag and a bottom bar flag fixed
 * to true.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag

data class ActionGlobalToMyCollectionFragment(
    val pagerType: SelectCollectionPagerTag
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToMyCollectionFragment
    override val arguments: Bundle get() = Bundle().apply {
        // The check is on the declared class. An enum tag goes through putSerializable, and a
        // class implementing neither interface makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java)) {
            putParcelable("pagerType", pagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectCollectionPagerTag::class.java)) {
            putSerializable("pagerType", pagerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                SelectCollectionPagerTag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // This key is written on every build of the Bundle. In hashCode it contributes
        // true.hashCode(), which is 1231.
        putBoolean("isNavigationBottomBar", true)
    }

    // isNavigationBottomBar is always true
    override fun hashCode(): Int = pagerType.hashCode() * 31 + true.hashCode()

    /**
     * The text also prints the fixed flag, so it mirrors what the Bundle carries.
     */
    override fun toString(): String =
        "ActionGlobalToMyCollectionFragment(pagerType=" + pagerType + ", isNavigationBottomBar=true)"
}
