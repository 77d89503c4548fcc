// Stand-in for the marketing SDK's visual-tracking app: the SDK is set up nowhere here (no app key, no server), so there is no instance.
package app.tracking

import android.app.Application
import interaction.PairingManager

class TrackingApp(val application: Application, val pairingManager: PairingManager) {
    companion object {
        @JvmStatic
        var instance: TrackingApp? = null
            private set
    }
}
