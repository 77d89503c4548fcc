/*
 * Observes a lifecycle owner and, on each start, passes a newly built gd.f_2 value to the
 * registry; other lifecycle events do nothing.
 */
package app.admob

import gd.e_2
import app.lifecycle.ext.g_2
import app.lifecycle.ext.y_2

class AdLifecycleObserver(
    private val adRegistry: e_2,
) : g_2 {
    override fun onStart(owner: y_2) {
        super.onStart(owner)
        adRegistry.a(gd.f_2(d4.f_2(19)))
    }

    override fun onPause(owner: y_2) = Unit

    override fun onStop(owner: y_2) = Unit

    override fun onDestroy(owner: y_2) = Unit
}
