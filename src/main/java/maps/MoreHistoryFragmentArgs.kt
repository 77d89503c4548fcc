package maps

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation arguments of the search history screen (nav_graph's moreHistoryFragment): it takes none.
 */
class MoreHistoryFragmentArgs : NavArgs {
    fun toBundle(): Bundle = Bundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreHistoryFragmentArgs = MoreHistoryFragmentArgs()
    }
}
