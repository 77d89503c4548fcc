package app.callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import zallato.`fun`.myroute.view.activity.MainActivity

/**
 * Injects the activity from its component once its context is available (kind 0: MainActivity).
 */
class ContextAvailableListener(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            (activity.get() as DialogState).injectMainActivity(activity)
        }
    }
}
