package app.fragment2

import kotlinx.coroutines.CoroutineScope
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

/**
 * DispatchSuspendLambda's kind 3, moved out as it stands: shows the location permission induction while the spot screen's view is started
 * (BrivoZoLifecycleLambda's case 0 hands it to repeatOnLifecycle). It stays outside the build with BrivoZoFragment (about 35 of its helper
 * classes are in no file and BrivoZoViewModel lacks most members it calls).
 */
class BrivoZoLocationInductionTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (creationContext as BrivoZoFragment).showLocationInduction()
    }
}
