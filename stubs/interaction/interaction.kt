// Stand-in for the marketing SDK's pairing manager, which pairs a device with the visual-tracking server; none is set up here.
package interaction

import android.app.Application
import app.tracking.TrackingApp
import java.util.concurrent.Executor

abstract class PairingManager : Application.ActivityLifecycleCallbacks {
    abstract val app: TrackingApp
    abstract val currentPairing: Any?
    abstract val executor: Executor
}
