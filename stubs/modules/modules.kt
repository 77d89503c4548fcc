// modules: Play services' module version policy and its version source (DynamiteModule's VersionPolicy and IVersions) under
// the renamed members that app/handler2/CompositeHandler.kt implements and calls; the choice comes back in ads.f_2.
package modules

import android.content.Context
import com.google.android.gms.internal.ads.f_2

interface VersionProvider {
    fun getInstalledFeatureVersion(context: Context, featureName: String): Int

    fun getAvailableFeatureVersion(context: Context, featureName: String, forceStaging: Boolean): Int
}

interface AvailabilityChecker {
    fun getFeatureAvailability(ctx: Context, featureName: String, previous: VersionProvider): f_2
}
