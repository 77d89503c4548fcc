// app.concurrent.c3_2: app/concurrent/TaskDispatcher.java under R8's name (same constructor); TaskDispatcher, the ads SDK's merged runnable, is out of the build until its ad-SDK names land, so this plain stand-in answers the app set id read (kind 9) with a failure: the app set id belongs to the ads services, which are not in the app.
package app.concurrent

import com.google.android.gms.tasks.TaskCompletionSource

class c3_2(private val kind: Int, private val first: Any?, private val second: Any?, @Suppress("UNUSED_PARAMETER") marker: Boolean) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (second as TaskCompletionSource<Any?>).setException(UnsupportedOperationException("app set id: the ads services are not in the app"))
    }
}
