/*
 * Embeds a ViewGroup that the caller already owns into the composition. When the effect is
 * disposed, the view is detached from its parent, so the same instance can be attached somewhere
 * else later.
 */
package app.ui8

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import javax.net.ssl.SSLPeerUnverifiedException

abstract class ViewHost {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun parseList(modulePath: String, userInfo: List<*>): List<*>

    companion object {
        /** Embeds an existing [view] into the composition. */
        @JvmStatic
        @Composable
        fun setupViewHost(
            modifier: Modifier = Modifier,
            view: ViewGroup,
        ) {
            // The factory returns the caller's existing instance rather than creating a new view.
            AndroidView(factory = { view }, modifier = modifier)
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so the view is detached when this call leaves
            // composition or the owner changes.
            DisposableEffect(lifecycleOwner) {
                // Does nothing if the view has no parent or its parent is not a ViewGroup.
                onDispose { (view.parent as? ViewGroup)?.removeView(view) }
            }
        }
    }
}
