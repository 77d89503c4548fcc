package zallato.`64`

import android.content.Context
import app.di2.HiltBaseFragment
import app.di5.FragmentComponent

/** Hilt's generated base of SystemMaintenanceFragment: the app's fragment base, injecting the app's error handler on attach. */
abstract class Hilt_SystemMaintenanceFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as SystemMaintenanceFragment).errorHandlerModel = (get() as FragmentComponent).module.ozComponent.get()
    }
}

/** Hilt's generated base of NetworkErrorFragment, as [Hilt_SystemMaintenanceFragment]. */
abstract class Hilt_NetworkErrorFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as NetworkErrorFragment).errorHandlerModel = (get() as FragmentComponent).module.ozComponent.get()
    }
}
