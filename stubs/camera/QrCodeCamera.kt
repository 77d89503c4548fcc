// camera.QrCodeCamera: stand-in for the device's camera and its QR code reading (a device, not rebuilt): the preview is a
// plain dark box, and a code is read when one is handed in (read(), from a test; the launcher's -Dqr=<code> when a preview
// first shows), going to the screen whose preview showed last.
package camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object QrCodeCamera {
    /** The reader of the preview shown last, while it shows. */
    private var reader: ((String) -> Unit)? = null

    /** The camera reads [code]: the preview shown last hands it to its screen. */
    fun read(code: String) {
        reader?.invoke(code)
    }

    /** The camera's preview; each code read while it shows goes to [onRead]. */
    @Composable
    fun Preview(modifier: Modifier, onRead: (String) -> Unit) {
        val current by rememberUpdatedState(onRead)
        DisposableEffect(Unit) {
            val shown: (String) -> Unit = { current(it) }
            reader = shown
            onDispose { if (reader === shown) reader = null }
        }
        LaunchedEffect(Unit) {
            System.getProperty("qr")?.takeIf { it.isNotBlank() }?.let { read(it) }
        }
        Box(modifier.background(Color(0xFF303030)))
    }
}
