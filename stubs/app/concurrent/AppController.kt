// app.concurrent.AppController: the measurement SDK's controller as its app receiver (app.fragment2.MultiActionReceiver
// kind 4) reads it: a plain stand-in, as the SDK is not in the app: its logger writes to android.util.Log, its upload
// scheduler has no server to upload to, its flags answer their plain defaults.
package app.concurrent

import android.util.Log
import com.google.android.gms.internal.measurement.zc_2

class AppController {
    @JvmField val debugLogger = DebugLogger()
    @JvmField val uploadScheduler = UploadScheduler()
    @JvmField val flags = Flags()

    class DebugLogger {
        @JvmField val error = Level(Log.ERROR)
        @JvmField val verbose = Level(Log.VERBOSE)

        class Level(private val priority: Int) {
            fun log(message: String) {
                Log.println(priority, "Measurement", message)
            }
        }
    }

    /** No measurement server: a scheduled upload is dropped. */
    class UploadScheduler {
        fun scheduleUpload(@Suppress("UNUSED_PARAMETER") upload: Runnable) {}
    }

    class Flags {
        fun isEnabled(@Suppress("UNUSED_PARAMETER") appId: String?, flag: zc_2): Boolean = flag.get() as Boolean
    }

    companion object {
        /** A component is used only once it is made. */
        @JvmStatic
        fun ensureInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
