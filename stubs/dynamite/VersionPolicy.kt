// dynamite: Play services' dynamic module version policy (selectModule: local or remote version) and its version source
// under renamed names, as app/ui6/TabIndicatorHelper.kt implements and reads them; no module loader is there.
package dynamite

import android.content.Context
import com.google.android.gms.internal.ads.f_2

interface ModuleSelectionPolicy {
    fun selectModule(activity: Context?, name: String?, pm: ModuleVersionSource): f_2
}

interface ModuleVersionSource {
    fun getLocalVersion(context: Context?, name: String?): Int

    fun getRemoteVersion(context: Context?, name: String?, allowUpdate: Boolean): Int
}
