// v.n_2: R8's merged runnable; kind 0 is app.messaging.MultiTypeHolder kind 28's timeout, which raises the holder's flag (its secondary) when it fires.
package v

import app.messaging.MultiTypeHolder
import java.util.concurrent.atomic.AtomicBoolean

class n_2(private val owner: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        ((owner as MultiTypeHolder).secondary as AtomicBoolean).set(true)
    }
}
