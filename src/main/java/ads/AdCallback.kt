/*
 * Routes both callbacks through one shared StateHolder: accept hands its argument to the function
 * stored there, while onAdLoaded releases the held config before storing the new ad.
 */
package ads

import activity.result.ResultCallback
import ads.config.AdLoadListener
import ads.config.AdSessionConfig
import com.google.android.gms.internal.ads.hn_2
import runtime.snapshot.StateHolder

class AdCallback(
    val adState: StateHolder
) : ResultCallback<Any?>, AdLoadListener {

    override fun accept(o: Any?) {
        (adState.value as Function1<Any?, Any?>).invoke(o)
    }

    override fun onAdLoaded(ad: hn_2) {
        // Releases the previously held ad before storing the new one.
        val previous = adState.value as AdSessionConfig?
        previous?.onRelease()
        this.adState.value = ad
    }

}
