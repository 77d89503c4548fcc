// Stand-in for Play services' app-set id client (not served here) under the names of app/handler2/CompositeHandler.kt's remote
// call: the client (AppSetClient, a Play services client with no service here), the service's binder, the callback binder
// that completes the task source, and the call's flag. No Play services run here, so no call goes through it.
package app.messaging

import android.os.Binder
import android.os.IBinder
import com.google.android.gms.tasks.TaskCompletionSource

open class AppSetClient : com.google.android.gms.common.internal.e_2()

class AppSetService(@JvmField val binder: IBinder)

class AppSetCallback(@JvmField val source: TaskCompletionSource<Any?>) : Binder()

object AppSetCodes {
    @JvmField
    val flag = 0
}
