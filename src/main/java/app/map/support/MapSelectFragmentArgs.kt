package app.map.support

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of the map select (nav_graph's mapSelectFragment): it takes none. */
class MapSelectFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapSelectFragmentArgs = MapSelectFragmentArgs()
    }
}
