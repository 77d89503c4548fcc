/*
 * Two DisposableEffectResult implementations that undo registrations when a Compose effect leaves
 * composition. The first removes a lifecycle observer and unregisters component callbacks from a
 * context. The second clears FLAG_SECURE from the activity window unless isSecureScreenKept says
 * it must stay, releases the request tied to requestKey, and removes its observer. Each must
 * receive the same objects that were registered.
 */
package app.navigation3

import android.content.ComponentCallbacks
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.security.isSecureScreenKept
import app.security.releaseSecureScreen

internal class ComponentCallbacksCleanup(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
    private val context: Context,
    private val callbacks: ComponentCallbacks,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
        context.unregisterComponentCallbacks(callbacks)
    }
}

internal class CleanupCallback(
    private val activity: FragmentActivity,
    private val requestKey: Any,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        if (!isSecureScreenKept(activity)) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        releaseSecureScreen(activity, requestKey)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
