// modulepolicy: stand-in for Play services' dynamic module version policy under renamed names (the choice between a module's
// local and remote versions); no module loader is there, so nothing asks it.
package modulepolicy

import android.content.Context
import com.google.android.gms.internal.ads.f_2

interface ModuleSelectionPolicy {
    fun resolveModuleAvailability(context: Context, moduleName: String, resolver: ModuleVersionSource): f_2
}

/** The versions of a module that are there: on the device and from Play services. */
interface ModuleVersionSource {
    fun getLocalVersion(context: Context, moduleName: String): Int

    fun getRemoteVersion(context: Context, moduleName: String, allowUpdate: Boolean): Int
}
