// f8: navigation-fragment's FragmentNavigator (f_2) under a renamed name, with a stand-in for FragmentNavigator's
// internal ClearEntryStateViewModel (a_2) and its verbose-logging check (n()), which the library keeps private.
package f8

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.FragmentNavigator

open class f_2(context: Context, fragmentManager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, fragmentManager, containerId) {

    class a_2 : ViewModel()

    companion object {
        @JvmStatic
        fun n(): Boolean = Log.isLoggable("FragmentNavigator", Log.VERBOSE)
    }
}
