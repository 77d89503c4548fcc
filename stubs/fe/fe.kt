// fe.b_2: stand-in for Play services' telemetry logging client under R8's name (ML Kit's usage log, built with the client
// API Y, the "mlkit:vision" options and the default settings); Play services are not in the app, so it holds its
// arguments and sends nothing.
package fe

import android.content.Context

class b_2(@JvmField val context: Context, @JvmField val api: Any?, @JvmField val options: Any?, @JvmField val settings: Any?) {
    companion object {
        /** The telemetry client's API key. */
        @JvmField val Y = Any()
    }
}
