package app.debug

import android.os.Process

/** Ends the app's process, so that the next launch starts it again with what the debug menu saved. */
object ApplicationLifecycle {
    fun tryRecover() {
        Process.killProcess(Process.myPid())
    }
}
