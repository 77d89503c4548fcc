// Stand-in for the app's native ad loader over the Mobile Ads SDK (an ad service, not rebuilt): it keeps no
// connection and loads no ad, so every unit's ad stays absent and the screens show no ad rows' content.
package ads.admob

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.ads.nativead.NativeAd

/** An ad unit: its id and the key that its row is known by. */
data class AdUnit(val id: String, val key: String)

/** Loads the native ads of a screen's units and hands the loaded ones back; follows the view's lifecycle. */
class AdUnitLoader(private val onAdsLoaded: (Map<AdUnit, NativeAd?>) -> Unit) : DefaultLifecycleObserver {
    /** The ads loaded so far, by unit: none, as no ad service answers. */
    val loadedAds: Map<AdUnit, NativeAd?> = emptyMap()

    fun addSponsoredAdUnitIdIfPossible() {}

    fun loadAds(context: Context, units: List<*>, requestProvider: (Any?) -> Unit) {}
}

/** The ad request that the loader sends for a unit: the SDK's default request, which no service answers here. */
class DefaultProvider(val request: Any?)
