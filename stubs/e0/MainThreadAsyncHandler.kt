// e0.d_2: CameraX's MainThreadAsyncHandler under its renamed name: b() = getInstance(), one async handler on the main looper.
package e0

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object d_2 {
    private val handler: Handler by lazy { HandlerCompat.createAsync(Looper.getMainLooper()) }

    @JvmStatic fun b(): Handler = handler
}
